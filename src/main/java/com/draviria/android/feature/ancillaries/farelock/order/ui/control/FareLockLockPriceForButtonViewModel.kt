/*
 * Tracks fare-lock offer events and starts fare-lock preparation for an available offer. Both
 * entry points take the same Available availability and read its configuration, offer price, offer
 * category and offered categories. onDisplay only sends a tracking event. onOpenFareLock sends a
 * selection event and then hands the configuration, itinerary price and offer category to the
 * prepare use case. No state is held between calls beyond the two injected dependencies.
 */
package com.draviria.android.feature.ancillaries.farelock.order.ui.control

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockAvailability
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.tracking.IFareLockEventTracker
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.usecase.IPrepareFareLockUseCase
import com.draviria.android.shared.ui.compose.ComposeViewModel

internal class FareLockLockPriceForButtonViewModel(
    private val fareLockEventTracker: IFareLockEventTracker,
    private val prepareFareLockUseCase: IPrepareFareLockUseCase,
) : ComposeViewModel() {

    /**
     * Only sends the tracking event; unlike onOpenFareLock it never calls the prepare use case.
     */
    fun onDisplay(fareLockAvailability: FareLockAvailability.Available) {
        fareLockEventTracker.trackSearchAvailableFareLockOffer(
            configuration = fareLockAvailability.configuration,
            fareLockPrice = fareLockAvailability.fareLockOffer.price,
            preselectedCategory = fareLockAvailability.fareLockOffer.offerCategory,
            offeredCategories = fareLockAvailability.availableOfferCategories,
        )
    }

    /**
     * Tracking runs first and preparation second, so the selection event is sent before the use
     * case is invoked.
     */
    fun onOpenFareLock(fareLockAvailability: FareLockAvailability.Available) {
        fareLockEventTracker.trackSearchFareLockSelected(
            configuration = fareLockAvailability.configuration,
            fareLockPrice = fareLockAvailability.fareLockOffer.price,
            preselectedCategory = fareLockAvailability.fareLockOffer.offerCategory,
            offeredCategories = fareLockAvailability.availableOfferCategories,
        )
        // The offer's own category is passed here, while availableOfferCategories is used only for
        // tracking.
        prepareFareLockUseCase(
            fareLockOfferConfiguration = fareLockAvailability.configuration,
            lastKnownItineraryPrice = fareLockAvailability.itineraryPrice,
            offeredCategory = fareLockAvailability.fareLockOffer.offerCategory
        )
    }
}
