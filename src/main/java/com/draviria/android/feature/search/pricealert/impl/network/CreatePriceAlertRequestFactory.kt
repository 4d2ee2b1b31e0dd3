package com.draviria.android.feature.search.pricealert.impl.network

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.shared.network.domain.ResolveUmbrellaLocaleUseCase

/**
 * Holds the currency, locale and login dependencies privately; nothing in this class exposes them.
 */
internal class CreatePriceAlertRequestFactory(
    private val currencyHelper: ICurrencyHelper,
    private val resolveUmbrellaLocaleUseCase: ResolveUmbrellaLocaleUseCase,
    private val loginEngine: ILoginEngine
) {
    companion object
}
