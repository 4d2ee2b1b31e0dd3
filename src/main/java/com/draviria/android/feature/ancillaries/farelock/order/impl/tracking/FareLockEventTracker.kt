/*
 * Builds fare lock tracking events through FareLockEventFactory and hands each one to EventSender.
 * Events raised inside the fare lock flow take their booking token from FareLockMemoryDataSource
 * at the moment of the call. The two search events instead take the token from the
 * FareLockOfferConfiguration passed in, and are sent only after the passenger counts and the price
 * pass validation. When validation fails, an IllegalArgumentException is logged through Timber and
 * the event is dropped; nothing is thrown to the caller.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.tracking

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOfferCategory
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOfferConfiguration
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.PassengerCounts
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.tracking.IFareLockEventTracker
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.datasource.FareLockMemoryDataSource
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.IFareLockStep
import com.draviria.android.feature.currency.api.Price
import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.mobile.events.ancillaries.farelock.ErrorButtonType
import com.draviria.mobile.events.ancillaries.farelock.ErrorType

import timber.log.Timber

/**
 * Only the two search methods override IFareLockEventTracker; the in-flow tracking methods can be
 * reached only by callers that hold this concrete class.
 */
internal class FareLockEventTracker(
    private val factory: FareLockEventFactory,
    private val eventSender: EventSender,
    private val fareLockMemoryDataSource: FareLockMemoryDataSource
) : IFareLockEventTracker {

    /**
     * Each in-flow method reads the token afresh through getBookingToken, so an event sent before
     * the data source holds a token carries an empty token rather than failing.
     */
    fun trackErrorButtonClicked(errorButtonType: ErrorButtonType) {
        eventSender.sendEvent(factory.createErrorButtonClickedEvent(getBookingToken(), errorButtonType))
    }

    fun trackErrorDisplayed(errorSource: ErrorType) {
        eventSender.sendEvent(factory.createErrorDialogDisplayedEvent(getBookingToken(), errorSource))
    }

    fun trackItineraryDetailDisplayedEvent() = eventSender.sendEvent(
        factory.createItineraryDetailDisplayedEvent(getBookingToken())
    )

    fun trackLeavingDialogDisplayed() = eventSender.sendEvent(factory.createLeavingDialogDisplayedEvent(getBookingToken()))

    fun trackScreenDisplayed(fareLockStep: IFareLockStep) = eventSender.sendEvent(
        factory.createScreenDisplayedEvent(getBookingToken(), fareLockStep)
    )

    fun trackTravelersChanged(newPassengerCounts: PassengerCounts, price: Price) = eventSender.sendEvent(
        factory.createTravelersChangedEvent(getBookingToken(), newPassengerCounts, price)
    )

    fun trackChangeTravelersCountModalDisplayedEvent() = eventSender.sendEvent(
        factory.createChangeTravelersCountModalDisplayedEvent(getBookingToken())
    )

    fun trackOfferDurationCategoryChanged(offerCategory: FareLockOfferCategory, price: Price) = eventSender.sendEvent(
        factory.createDurationCategoryChangedEvent(getBookingToken(), offerCategory, price)
    )

    fun trackChangeDurationModalDisplayedEvent() = eventSender.sendEvent(
        factory.createChangeDurationModalDisplayedEvent(getBookingToken())
    )

    override fun trackSearchAvailableFareLockOffer(
        configuration: FareLockOfferConfiguration,
        fareLockPrice: Price,
        preselectedCategory: FareLockOfferCategory,
        offeredCategories: List<FareLockOfferCategory>
    ) {
        val passengerCounts = configuration.passengerCounts

        // The && short-circuits: when the configuration fails, the price is never checked, so at
        // most one error is logged per call. For example, with adultCount 0 and a negative price,
        // only the adult count error is logged.
        if (validateConfiguration(configuration) && validatePrice(fareLockPrice)) {
            eventSender.sendEvent(
                factory.createSearchAvailableFareLockOfferEvent(
                    bookingToken = configuration.bookingToken,
                    passengerCounts = passengerCounts,
                    price = fareLockPrice,
                    preselectedCategory = preselectedCategory,
                    offeredCategories = offeredCategories
                )
            )
        }
    }

    override fun trackSearchFareLockSelected(
        configuration: FareLockOfferConfiguration,
        fareLockPrice: Price,
        preselectedCategory: FareLockOfferCategory,
        offeredCategories: List<FareLockOfferCategory>
    ) {
        val passengerCounts = configuration.passengerCounts

        // Applies the same validation as trackSearchAvailableFareLockOffer, so a selection with
        // invalid counts or a negative price sends no event either.
        if (validateConfiguration(configuration) && validatePrice(fareLockPrice)) {
            eventSender.sendEvent(
                factory.createSearchFareLockSelectedEvent(
                    bookingToken = configuration.bookingToken,
                    passengerCounts = passengerCounts,
                    price = fareLockPrice,
                    preselectedCategory = preselectedCategory,
                    offeredCategories = offeredCategories
                )
            )
        }
    }

    /**
     * Reads the current value on each call; orEmpty turns a null token into an empty string, so
     * every in-flow event gets a non-null token.
     */
    private fun getBookingToken() = fareLockMemoryDataSource.bookingToken.value.orEmpty()

    /**
     * Checks adults, children and infants in that order and stops at the first failure, returning
     * false after logging it. Adults need at least 1, while children and infants may be 0. For
     * counts 1, 0, 0 it returns true; for 1, -1, -2 it logs only the child count error.
     */
    private fun validateConfiguration(configuration: FareLockOfferConfiguration): Boolean {
        val passengerCounts = configuration.passengerCounts

        if (passengerCounts.adultCount < 1) {
            val exception = IllegalArgumentException(
                "Adult count (${passengerCounts.adultCount}) has to be greater than or equal to 1."
            )
            Timber.e(exception)
            return false
        }

        if (passengerCounts.childCount < 0) {
            val exception = IllegalArgumentException(
                "Child count (${passengerCounts.childCount}) has to be greater than or equal to 0."
            )
            Timber.e(exception)
            return false
        }

        if (passengerCounts.infantCount < 0) {
            val exception = IllegalArgumentException(
                "Infant count (${passengerCounts.infantCount}) has to be greater than or equal to 0."
            )
            Timber.e(exception)
            return false
        }

        return true
    }

    /**
     * Rejects only a negative total; a total of exactly 0 passes, so a zero price is still
     * tracked.
     */
    private fun validatePrice(price: Price): Boolean {
        if (price.total.value < 0) {
            val exception = IllegalArgumentException("Fare Lock price (${price.total.value}) must not be negative.")
            Timber.e(exception)
            return false
        }

        return true
    }
}
