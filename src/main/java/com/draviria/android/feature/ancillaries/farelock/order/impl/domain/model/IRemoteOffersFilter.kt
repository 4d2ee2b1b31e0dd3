package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOffer

/**
 * Filtering and preselection are separate calls; a null preselection means no offer is chosen.
 */
interface IRemoteOffersFilter {
    /**
     * Returns only the available [FareLockOffer]s from [offers].
     */
    fun filterAvailable(offers: List<FareLockOffer>): List<FareLockOffer>

    /**
     * Returns the [FareLockOffer] to preselect from [offers], or null.
     */
    fun resolvePreselectedOffer(offers: List<FareLockOffer>): FareLockOffer?
}
