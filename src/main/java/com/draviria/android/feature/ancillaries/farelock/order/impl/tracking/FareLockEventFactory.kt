/*
 * Turns fare lock domain values into tracking event objects, one factory method per event type,
 * without sending anything. Each method flattens its inputs: a Price is reduced to
 * price.total.value, PassengerCounts are split into adult, child and infant counts, and each
 * FareLockOfferCategory is reduced to its value field. The booking token is passed through
 * unchanged, so whatever token the caller supplies is the token recorded on the event.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.tracking

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOfferCategory
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.PassengerCounts
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.IFareLockStep
import com.draviria.android.feature.currency.api.Price
import com.draviria.mobile.events.ancillaries.farelock.ChangeDurationModalDisplayedEvent
import com.draviria.mobile.events.ancillaries.farelock.ChangeTravelersCountModalDisplayedEvent
import com.draviria.mobile.events.ancillaries.farelock.DurationCategoryChangedEvent
import com.draviria.mobile.events.ancillaries.farelock.ErrorButtonClickedEvent
import com.draviria.mobile.events.ancillaries.farelock.ErrorButtonType
import com.draviria.mobile.events.ancillaries.farelock.ErrorDisplayedEvent
import com.draviria.mobile.events.ancillaries.farelock.ErrorType
import com.draviria.mobile.events.ancillaries.farelock.ItineraryDetailDisplayedEvent
import com.draviria.mobile.events.ancillaries.farelock.LeavingDialogDisplayedEvent
import com.draviria.mobile.events.ancillaries.farelock.Screen
import com.draviria.mobile.events.ancillaries.farelock.ScreenDisplayedEvent
import com.draviria.mobile.events.ancillaries.farelock.TravelersChangedEvent
import com.draviria.mobile.events.search.itinerarydetail.FareLockAvailableEvent
import com.draviria.mobile.events.search.itinerarydetail.FareLockSelectedEvent

/**
 * Holds no state, so one instance can serve any number of calls in any order; FareLockEventTracker
 * decides when each event is built and is the one that sends it.
 */
internal class FareLockEventFactory {

    fun createErrorButtonClickedEvent(bookingToken: String, buttonAction: ErrorButtonType) =
        ErrorButtonClickedEvent(bookingToken, buttonAction)

    fun createErrorDialogDisplayedEvent(bookingToken: String, errorType: ErrorType) =
        ErrorDisplayedEvent(bookingToken, errorType)

    fun createItineraryDetailDisplayedEvent(bookingToken: String) = ItineraryDetailDisplayedEvent(bookingToken)

    fun createLeavingDialogDisplayedEvent(bookingToken: String) = LeavingDialogDisplayedEvent(bookingToken)

    /**
     * Maps the step to a Screen by type checks tried in order. Only the overview, login and review
     * steps get their own screen; every other implementation of IFareLockStep is reported as
     * Screen.Success.
     */
    fun createScreenDisplayedEvent(bookingToken: String, fareLockStep: IFareLockStep) =
        ScreenDisplayedEvent(
            bookingToken,
            when (fareLockStep) {
                is IFareLockStep.OverviewStep -> Screen.Overview
                is IFareLockStep.LoginStep -> Screen.Login
                is IFareLockStep.ReviewInformationStep -> Screen.Review
                else -> Screen.Success
            }
        )

    /**
     * Only the total amount of the price is recorded, not the whole Price. For example, with 2
     * adults, 1 child, 0 infants and a price whose total value is 120, the event carries 2, 1, 0
     * and 120 in that order.
     */
    fun createTravelersChangedEvent(bookingToken: String, passengerCounts: PassengerCounts, price: Price) =
        TravelersChangedEvent(
            bookingToken,
            passengerCounts.adultCount,
            passengerCounts.childCount,
            passengerCounts.infantCount,
            price.total.value
        )

    fun createChangeTravelersCountModalDisplayedEvent(bookingToken: String) =
        ChangeTravelersCountModalDisplayedEvent(bookingToken)

    /**
     * Records the category's value rather than the category object, together with the total of the
     * given price.
     */
    fun createDurationCategoryChangedEvent(bookingToken: String, offerCategory: FareLockOfferCategory, price: Price) =
        DurationCategoryChangedEvent(bookingToken, offerCategory.value, price.total.value)

    fun createChangeDurationModalDisplayedEvent(bookingToken: String) = ChangeDurationModalDisplayedEvent(bookingToken)

    /**
     * Builds the event with named arguments. The child count goes into the childrenCount field,
     * and the offered categories are converted to their values in list order, so an empty list
     * yields an empty list of values.
     */
    fun createSearchAvailableFareLockOfferEvent(
        bookingToken: String,
        passengerCounts: PassengerCounts,
        price: Price,
        preselectedCategory: FareLockOfferCategory,
        offeredCategories: List<FareLockOfferCategory>
    ) = FareLockAvailableEvent(
        adultCount = passengerCounts.adultCount,
        bookingToken = bookingToken,
        childrenCount = passengerCounts.childCount,
        infantCount = passengerCounts.infantCount,
        price = price.total.value,
        preselectedCategory = preselectedCategory.value,
        offeredCategories = offeredCategories.map { it.value }
    )

    /**
     * Fills the same fields from the same inputs as createSearchAvailableFareLockOfferEvent and
     * differs only in the event type produced, so the two mappings need to be kept in step when
     * either one changes.
     */
    fun createSearchFareLockSelectedEvent(
        bookingToken: String,
        passengerCounts: PassengerCounts,
        price: Price,
        preselectedCategory: FareLockOfferCategory,
        offeredCategories: List<FareLockOfferCategory>
    ) = FareLockSelectedEvent(
        adultCount = passengerCounts.adultCount,
        bookingToken = bookingToken,
        childrenCount = passengerCounts.childCount,
        infantCount = passengerCounts.infantCount,
        price = price.total.value,
        preselectedCategory = preselectedCategory.value,
        offeredCategories = offeredCategories.map { it.value }
    )
}
