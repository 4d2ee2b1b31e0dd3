/*
 * Builds the Google Pay PaymentDataRequest. The config JSON supplies the allowed card networks and
 * auth methods, which are joined with a default tokenization specification and the transaction's
 * price, currency and country. The result is encoded with googlePayJson and read back by
 * PaymentDataRequest.fromJson. The Double overload takes the currency from the selected currency
 * and the country from the locale.
 */
package com.draviria.android.feature.booking.googlepay.impl.usecase

import com.google.android.gms.wallet.PaymentDataRequest
import com.draviria.android.feature.booking.googlepay.api.GooglePayLaunchpadConfig
import com.draviria.android.feature.booking.googlepay.impl.model.AllowedPaymentMethods
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.shared.base.locale.ILocaleProvider
import java.math.BigDecimal
import kotlinx.serialization.encodeToString
import com.draviria.android.feature.booking.googlepay.impl.model.PaymentDataRequest as PaymentDataRequestJson

/**
 * The loadPaymentData request for a price: card payments tokenized by the payment gateway, with the
 * networks and auth methods the page's config allows.
 */
internal class GetGooglePayPaymentDataRequestUseCase(
    private val currencyHelper: ICurrencyHelper,
    private val localeProvider: ILocaleProvider,
) {

    /** The price is in the selected currency, for the user's country. */
    operator fun invoke(totalPrice: Double, config: String): PaymentDataRequest = invoke(
        BigDecimal.valueOf(totalPrice).toPlainString(),
        currencyHelper.selectedCurrencyCode,
        localeProvider.countryCode,
        config,
    )

    /**
     * Takes the price already as text. The Double overload makes it with
     * BigDecimal.valueOf(...).toPlainString(), so 12.5 becomes "12.5" and 1.0E7 becomes
     * "10000000", never exponent notation.
     */
    operator fun invoke(
        totalPrice: String,
        currencyCode: String,
        countryCode: String,
        config: String,
    ): PaymentDataRequest {
        // A malformed config makes decodeFromString throw, and ignoreUnknownKeys lets extra fields
        // in the config through.
        val launchpadConfig = googlePayJson.decodeFromString<GooglePayLaunchpadConfig>(config)
        val request = PaymentDataRequestJson(
            allowedPaymentMethods = listOf(
                launchpadConfig.toAllowedPaymentMethods(AllowedPaymentMethods.TokenizationSpecification())
            ),
            transactionInfo = PaymentDataRequestJson.TransactionInfo(
                totalPrice = totalPrice,
                countryCode = countryCode,
                currencyCode = currencyCode,
            ),
        )
        // The Wallet request is created from JSON text, so the Kotlin model is encoded to a string
        // first.
        return PaymentDataRequest.fromJson(googlePayJson.encodeToString(request))
    }
}
