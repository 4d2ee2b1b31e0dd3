/*
 * Backs the offer category sheet. It exposes the fare lock details as a state flow. When the user
 * picks a category, it applies the choice through the select use case, then logs an event with
 * that offer's price taken from the latest details. A separate call logs that the duration modal
 * was shown.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOfferCategory
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.FareLockDetails
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.GetFareLockWithDetailsUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.SelectFareLockOfferCategoryUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.tracking.FareLockEventTracker
import com.draviria.android.shared.ui.compose.ComposeViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class FareLockOfferCategorySheetViewModel(
    getFareLockWithDetailsUseCase: GetFareLockWithDetailsUseCase,
    private val selectOfferCategoryUserCase: SelectFareLockOfferCategoryUseCase,
    private val fareLockEventTracker: FareLockEventTracker
) : ComposeViewModel() {

    /**
     * Consecutive equal details are dropped, and null is passed as the starting value, so readers
     * must handle null until the use case first emits.
     */
    val fareLockDetails: StateFlow<FareLockDetails?> =
        getFareLockWithDetailsUseCase()
            .distinctUntilChanged()
            .stateIn(null)

    fun onFareLockOfferCategorySelected(offerCategory: FareLockOfferCategory) {
        selectOfferCategoryUserCase(offerCategory)
        trackSelectedOfferCategory(offerCategory)
    }

    fun trackChangeDurationModalDisplayed() =
        fareLockEventTracker.trackChangeDurationModalDisplayedEvent()

    /**
     * Reads the current snapshot instead of collecting; if details are still null or no available
     * offer has this category, nothing is tracked.
     */
    private fun trackSelectedOfferCategory(offerCategory: FareLockOfferCategory) {
        fareLockDetails.value?.availableOffers
            ?.find { it.offerCategory == offerCategory }
            ?.let { fareLockOffer ->
                fareLockEventTracker.trackOfferDurationCategoryChanged(
                    offerCategory = fareLockOffer.offerCategory,
                    price = fareLockOffer.price
                )
            }
    }
}
