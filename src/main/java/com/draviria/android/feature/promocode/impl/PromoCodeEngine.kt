/*
 * Holds the current promo code in a state flow that starts from a default PromoCode, and takes a
 * request service, factory and resources helper.
 */
package com.draviria.android.feature.promocode.impl

import com.draviria.android.feature.promocode.api.IPromoCodeEngine
import com.draviria.android.feature.promocode.api.PromoCode
import com.draviria.android.shared.base.helper.ResourcesHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Suppress("MagicNumber")
class PromoCodeEngine(
    private val promoCodesRequestService: PromoCodesRequestService,
    private val promoCodeFactory: PromoCodeFactory,
    private val resourcesHelper: ResourcesHelper
) : IPromoCodeEngine {

    private val _promoCode: MutableStateFlow<PromoCode> = MutableStateFlow(PromoCode())
    /**
     * Read-only view of the same flow, so only this class can change its value.
     */
    private val promoCode: StateFlow<PromoCode> by lazy { _promoCode }

}
