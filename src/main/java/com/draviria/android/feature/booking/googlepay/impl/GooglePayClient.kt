/*
 * Wraps the Google Pay Wallet API so callers can check whether Google Pay is usable and start a
 * payment. Each call has an injected use case build a request from a config string, creates a new
 * PaymentsClient for the given activity, and returns that client's asynchronous Task without
 * waiting on it. No state is kept between calls.
 */
package com.draviria.android.feature.booking.googlepay.impl

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.draviria.android.feature.booking.googlepay.api.IGooglePayClient
import com.draviria.android.feature.booking.googlepay.impl.usecase.GetGooglePayPaymentDataRequestUseCase
import com.draviria.android.feature.booking.googlepay.impl.usecase.GetGooglePayReadyToUseRequestUseCase

internal class GooglePayClient(
    private val googlePayPaymentDataRequestUseCase: GetGooglePayPaymentDataRequestUseCase,
    private val googlePayReadyToUseRequestUseCase: GetGooglePayReadyToUseRequestUseCase
) : IGooglePayClient {

    override fun isGooglePayReadyToUse(
        activity: Activity,
        paymentConfig: String,
    ): Task<Boolean> {
        // The use case returns JSON text, which is parsed into a Wallet readiness request before
        // the client checks it.
        val isReadyToPayJson = googlePayReadyToUseRequestUseCase(paymentConfig)
        val request = IsReadyToPayRequest.fromJson(isReadyToPayJson)
        val paymentsClient = createPaymentsClient(activity)
        return paymentsClient.isReadyToPay(request)
    }

    /**
     * This method will open the Google Pay payment consent dialog.
     */
    override fun startPayment(
        activity: Activity,
        totalPrice: Double,
        config: String,
    ): Task<PaymentData> {
        // Here the use case returns a ready PaymentDataRequest built from the numeric total and
        // config, so no JSON parsing happens in this class.
        val request = googlePayPaymentDataRequestUseCase.invoke(totalPrice, config)
        return createPaymentsClient(activity).loadPaymentData(request)
    }

    /**
     * This method will open the Google Pay payment consent dialog.
     */
    override fun startPayment(
        activity: Activity,
        totalPrice: String,
        currencyCode: String,
        countryCode: String,
        config: String,
    ): Task<PaymentData> {
        // Price, currency and country arrive as caller-supplied strings and are passed to the use
        // case in this order along with config.
        val request = googlePayPaymentDataRequestUseCase.invoke(
            totalPrice,
            currencyCode,
            countryCode,
            config,
        )
        return createPaymentsClient(activity).loadPaymentData(request)
    }

    private fun createPaymentsClient(activity: Activity): PaymentsClient {
        // The environment is fixed to production, so every client made here uses the live Wallet
        // service rather than the test one.
        val serverEnv = WalletConstants.ENVIRONMENT_PRODUCTION

        val walletOptions =
            Wallet.WalletOptions
                .Builder()
                .setEnvironment(serverEnv)
                .build()

        // A new client is made on each call and bound to the activity passed into that call.
        return Wallet.getPaymentsClient(activity, walletOptions)
    }
}
