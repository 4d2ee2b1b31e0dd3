package com.draviria.android.feature.onboarding.domain.usecase

import com.draviria.android.feature.currency.api.ICurrencyHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps the currency the user picked in the onboarding, as the user's own choice.
 */
internal class SaveCurrencyUseCase(
    private val appScope: CoroutineScope,
    private val currencyHelper: ICurrencyHelper,
) {
    operator fun invoke(currencyCode: String) {
        appScope.launch {
            currencyHelper.selectCurrency(currencyCode, ICurrencyHelper.SetBy.USER)
        }
    }
}
