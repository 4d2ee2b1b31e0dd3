/*
 * Wraps the create-alert fields under createPriceAlert, as the argument object that
 * CreatePriceAlertRequestFactory sends with its mutation.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import androidx.annotation.Keep

@Keep
internal data class CreatePriceAlertArguments(val createPriceAlert: CreatePriceAlert) {

    @Keep
    internal data class CreatePriceAlert(
        val searchFingerprint: String,
        val userEmail: String,
        val url: String,
        val locale: String,
        val price: MoneyInput,
        val brand: String,
        val threshold: Int
    )
}
