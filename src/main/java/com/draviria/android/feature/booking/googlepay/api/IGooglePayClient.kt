/*
 * Checks whether Google Pay is ready and starts payments, either from a Double total or from a
 * string total with currency and country codes, always returning Tasks.
 */
package com.draviria.android.feature.booking.googlepay.api

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData

interface IGooglePayClient {
    fun isGooglePayReadyToUse(activity: Activity, paymentConfig: String): Task<Boolean>
    fun startPayment(
        activity: Activity,
        totalPrice: Double,
        config: String
    ): Task<PaymentData>

    fun startPayment(
        activity: Activity,
        totalPrice: String,
        currencyCode: String,
        countryCode: String,
        config: String
    ): Task<PaymentData>
}
