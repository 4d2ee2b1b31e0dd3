package com.draviria.android.feature.thankyoupage.api

import android.content.Context
import android.content.Intent

interface IThankYouPageNavContracts {
    /**
     * The params are nullable, so the page can be opened without booking details.
     */
    fun createIntent(context: Context, thankYouPageParams: ThankYouPageParams?): Intent
    data class ThankYouPageParams(
        val bookingId: Int,
        val authToken: String
    )
}
