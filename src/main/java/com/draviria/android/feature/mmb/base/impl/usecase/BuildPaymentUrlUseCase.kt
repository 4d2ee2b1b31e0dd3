/*
 * Builds the payment deeplink URL for a basket by chaining the injected URL builder: it sets the
 * payment deeplink, the basket id, the selected currency code, and then calls buildUrl.
 */
package com.draviria.android.feature.mmb.base.impl.usecase

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.mmb.base.api.network.IMmbUrlBuilder
import com.draviria.android.feature.mmb.base.api.usecase.IBuildPaymentUrlUseCase

class BuildPaymentUrlUseCase(
    private val currencyHelper: ICurrencyHelper,
    private val mmbUrlBuilder: IMmbUrlBuilder
) : IBuildPaymentUrlUseCase {

    /**
     * The currency code is read again on every call, so each URL uses the current selection, and
     * bookingId goes to buildUrl unchanged, including null.
     */
    override fun invoke(basketId: String, bookingId: Int?): String =
        mmbUrlBuilder
            .deeplink(IMmbUrlBuilder.Deeplink.Payment)
            .basketId(basketId)
            .currency(currencyHelper.selectedCurrencyCode)
            .buildUrl(bookingId)
}
