package com.draviria.android.feature.search.pricealert.impl.network

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.currency.api.Money
import com.draviria.android.feature.search.pricealert.impl.network.model.CreatePriceAlertArguments
import com.draviria.android.feature.search.pricealert.impl.network.model.CreatePriceAlertResponse
import com.draviria.android.feature.search.pricealert.impl.network.model.MoneyInput
import com.draviria.android.shared.network.domain.ResolveUmbrellaLocaleUseCase
import com.draviria.mobile.retrograph.RequestBuilder
import com.draviria.mobile.retrograph.model.Operation
import com.draviria.mobile.retrograph.model.Request
import java.math.BigDecimal

/**
 * Builds the mutation that creates a price alert for the searched trip (its fingerprint) at the
 * given price, in the user's selected currency and locale, for the signed-in user's e-mail.
 */
internal class CreatePriceAlertRequestFactory(
    private val currencyHelper: ICurrencyHelper,
    private val resolveUmbrellaLocaleUseCase: ResolveUmbrellaLocaleUseCase,
    private val loginEngine: ILoginEngine
) {

    /**
     * The price is in euros; the alert is kept in the selected currency. The url is the locale's
     * path, as the older alert form sent it.
     */
    fun create(price: Money, searchFingerprint: String): Request {
        val locale = resolveUmbrellaLocaleUseCase()
        val amount = BigDecimal.valueOf(currencyHelper.convertEuroToSelected(price.value)).toPlainString()
        val alert = CreatePriceAlertArguments.CreatePriceAlert(
            searchFingerprint = searchFingerprint,
            userEmail = loginEngine.user?.email.orEmpty(),
            url = "/$locale",
            locale = locale,
            price = MoneyInput(amount = amount, currency = currencyHelper.selectedCurrencyCode.uppercase()),
            brand = BRAND,
            threshold = THRESHOLD
        )
        return RequestBuilder()
            .operation(Operation.Type.MUTATION)
            .fieldsOf(CreatePriceAlertResponse::class, CreatePriceAlertArguments(alert))
            .finish()
            .build()
    }

    companion object {
        private const val BRAND = "skypicker"
        /** Any change of the price is reported. */
        private const val THRESHOLD = 0
    }
}
