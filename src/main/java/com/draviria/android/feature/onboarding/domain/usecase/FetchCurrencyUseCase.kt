package com.draviria.android.feature.onboarding.domain.usecase

import com.draviria.android.feature.currency.api.ICurrency
import com.draviria.android.feature.currency.api.ICurrencyHelper

/**
 * The currency prices show in now, and the ones the user may pick instead.
 */
internal class FetchCurrencyUseCase(
    private val currencyHelper: ICurrencyHelper,
) {
    operator fun invoke(): Pair<ICurrency, List<ICurrency>> =
        currencyHelper.selectedCurrency to currencyHelper.enabledCurrencies
}
