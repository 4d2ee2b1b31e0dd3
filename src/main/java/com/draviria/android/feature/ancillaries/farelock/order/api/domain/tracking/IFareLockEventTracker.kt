/*
 * Declares search-time fare lock tracking calls. One reports an available offer and one reports a
 * selected offer. Each takes the offer configuration, the fare lock price, the preselected
 * category and the full list of offered categories.
 */
package com.draviria.android.feature.ancillaries.farelock.order.api.domain.tracking

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOfferCategory
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOfferConfiguration
import com.draviria.android.feature.currency.api.Price

interface IFareLockEventTracker {

    /**
     * Takes the same parameters as trackSearchFareLockSelected.
     */
    fun trackSearchAvailableFareLockOffer(
        configuration: FareLockOfferConfiguration,
        fareLockPrice: Price,
        preselectedCategory: FareLockOfferCategory,
        offeredCategories: List<FareLockOfferCategory>,
    )

    /**
     * The argument set matches the availability event, so both events describe the offer in the
     * same terms.
     */
    fun trackSearchFareLockSelected(
        configuration: FareLockOfferConfiguration,
        fareLockPrice: Price,
        preselectedCategory: FareLockOfferCategory,
        offeredCategories: List<FareLockOfferCategory>,
    )
}
