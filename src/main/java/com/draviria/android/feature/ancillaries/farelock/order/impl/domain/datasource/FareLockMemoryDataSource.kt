/*
 * Keeps the state of one fare lock order in memory as observable StateFlows: the affiliate id,
 * booking token, passenger counts, the price the user accepted and the chosen offer category. Each
 * setter replaces one value, and collectors of the matching read-only flow get the new value.
 * resetFareLock puts every field back to its starting value.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.datasource

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOfferCategory
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.PassengerCounts
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FareLockMemoryDataSource {

    companion object {
        // Default: 1 adult, no children, no infants
        private val DEFAULT_PASSENGER_COUNTS = PassengerCounts(
            adultCount = 1,
            childCount = 0,
            infantCount = 0
        )
    }

    private val _affilId = MutableStateFlow<String?>(null)
    val affilId: StateFlow<String?> = _affilId.asStateFlow()

    private val _bookingToken = MutableStateFlow<String?>(null)
    val bookingToken: StateFlow<String?> = _bookingToken.asStateFlow()

    private val _passengerCounts = MutableStateFlow(DEFAULT_PASSENGER_COUNTS)
    val passengerCounts: StateFlow<PassengerCounts> = _passengerCounts.asStateFlow()

    /**
     * Pairs the accepted price with the passenger counts it was accepted for, so a reader can
     * compare them with the current counts; null means no price has been accepted yet.
     */
    private val _acceptedItineraryPrice = MutableStateFlow<Pair<PassengerCounts, Double>?>(null)
    val acceptedItineraryPrice: StateFlow<Pair<PassengerCounts, Double>?> = _acceptedItineraryPrice.asStateFlow()

    private val _selectedOfferCategory = MutableStateFlow<FareLockOfferCategory?>(null)
    val selectedOfferCategory: StateFlow<FareLockOfferCategory?> = _selectedOfferCategory.asStateFlow()

    fun setAffilId(affilId: String?) {
        _affilId.value = affilId
    }

    fun setBookingToken(bookingToken: String?) {
        _bookingToken.value = bookingToken
    }

    /**
     * Replaces the counts without touching acceptedItineraryPrice, so an accepted price can stay
     * paired with older counts.
     */
    fun setPassengerCounts(passengerCounts: PassengerCounts) {
        _passengerCounts.value = passengerCounts
    }

    /**
     * Copies the current counts and changes only the adults, e.g. 1 adult, 2 children, 0 infants
     * with count 3 becomes 3, 2, 0.
     */
    fun setAdultCount(count: Int) {
        _passengerCounts.value = passengerCounts.value.copy(adultCount = count)
    }

    fun setAcceptedItineraryPrice(passengerCounts: PassengerCounts, price: Double) {
        _acceptedItineraryPrice.value = passengerCounts to price
    }

    fun setSelectedOfferCategory(category: FareLockOfferCategory) {
        _selectedOfferCategory.value = category
    }

    /**
     * Clears only the accepted price and leaves every other field as it is.
     */
    fun resetAcceptedItineraryPrice() {
        _acceptedItineraryPrice.value = null
    }

    /** Back to a new order: no offer, booking or partner, one adult. */
    fun resetFareLock() {
        _affilId.value = null
        _bookingToken.value = null
        _passengerCounts.value = DEFAULT_PASSENGER_COUNTS
        _acceptedItineraryPrice.value = null
        _selectedOfferCategory.value = null
    }
}
