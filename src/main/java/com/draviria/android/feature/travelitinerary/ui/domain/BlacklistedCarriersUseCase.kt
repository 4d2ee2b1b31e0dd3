/*
 * Delegates the blacklist check for a carrier id straight to the injected provider, adding no
 * logic of its own.
 */
package com.draviria.android.feature.travelitinerary.ui.domain

import com.draviria.android.feature.blacklistedcarriers.IBlacklistedCarriersProvider

class BlacklistedCarriersUseCase(
    private val provider: IBlacklistedCarriersProvider
) {

    fun isCarrierBlacklisted(carrierId: String): Boolean {
        return provider.isCarrierBlacklisted(carrierId)
    }
}
