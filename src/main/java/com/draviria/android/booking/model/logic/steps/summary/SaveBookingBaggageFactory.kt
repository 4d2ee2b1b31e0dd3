/*
 * Converts each passenger's chosen baggage into the baggage list of a save-booking request.
 * Passengers with a non-empty selection are visited in input order, hand bundle before hold
 * bundle. Each bundle becomes a network Combination built from its category, item indices, price
 * and conditions. Equal combinations, compared with ==, share one Baggage entry that collects
 * passenger positions. An empty result is returned as null rather than an empty list.
 */
package com.draviria.android.booking.model.logic.steps.summary

import com.draviria.android.baggage.model.logic.BaggageBundle
import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.bookflight.network.SaveBookingParams.Baggage
import com.draviria.android.booking.model.bookflight.network.SaveBookingParams.Baggage.Combination
import com.draviria.android.booking.model.bookflight.network.SaveBookingParams.Baggage.Combination.Category
import com.draviria.android.booking.model.bookflight.network.SaveBookingParams.Baggage.Conditions
import com.draviria.android.booking.model.bookflight.network.SaveBookingParams.Baggage.Conditions.PassengerGroup
import com.draviria.android.treasury.model.network.PriceNetwork

class SaveBookingBaggageFactory {

    fun from(passengers: List<Passenger>): List<Baggage>? {

        val baggage = mutableListOf<Baggage>()
        val passengersWithSelectedBaggage = mutableListOf<Passenger>()
        passengers.forEach { passenger ->
            if (!passenger.selectedBaggage.isEmpty()) {
                passengersWithSelectedBaggage.add(passenger)
            }
        }

        // Entries appear in first-seen order. For example, if positions 0 and 2 pick the same hand
        // bundle and position 2 also picks a hold bundle, the result is [hand: 0, 2] then [hold:
        // 2].
        passengersWithSelectedBaggage.forEach { passenger ->
            passenger.selectedBaggage.handBags?.let {
                updateBaggage(it, baggage, passenger)
            }
            passenger.selectedBaggage.holdBags?.let {
                updateBaggage(it, baggage, passenger)
            }
        }

        // Callers get null, never an empty list, when no passenger selected any bag.
        return if (baggage.isEmpty()) {
            null
        } else {
            baggage.toList()
        }
    }

    // Passengers sharing an identical combination are grouped into one baggage entry.
    private fun updateBaggage(bundle: BaggageBundle, baggage: MutableList<Baggage>, passenger: Passenger): Combination {
        val combination = createCombination(bundle)
        // A result of -1 means no existing entry has an equal combination.
        val index = indexOfCombination(baggage, combination)

        if (index > -1) {
            // The entry is replaced at the same index, so grouping never changes the entry order.
            baggage[index] = baggage[index].addPassenger(passenger.position)
        } else {
            baggage.add(createBaggage(passenger.position, combination))
        }

        return combination
    }

    private fun createBaggage(passengerIndex: Int, combination: Combination): Baggage {
        return Baggage(mutableListOf(passengerIndex), combination)
    }

    private fun createCombination(bundle: BaggageBundle): Combination {
        val category: Category = getBaggageCategory(bundle)
        // Only each item's index is sent, not the item itself.
        val items: List<Int> = bundle.items.map { it.index }
        val conditions: Conditions = getBaggageConditions(bundle)
        val price: PriceNetwork = getNetworkPrice(bundle.combinationPrice)

        return Combination(category, items, price, conditions)
    }

    /**
     * This is a linear scan that returns the first entry whose combination equals the given one by
     * ==.
     */
    private fun indexOfCombination(baggagePassengers: List<Baggage>, combination: Combination): Int {
        baggagePassengers.forEachIndexed { index, it ->
            if (it.combination == combination) {
                return index
            }
        }

        return -1
    }

    /**
     * Because this when is an expression over an enum with no else branch, a new category makes it
     * non-exhaustive and stops compilation.
     */
    private fun getBaggageCategory(bundle: BaggageBundle) =
        when (bundle.category) {
            BaggageBundle.CombinationCategory.HOLD_BAGGAGE -> Category.HOLD_BAG
            BaggageBundle.CombinationCategory.HAND_BAGGAGE -> Category.HAND_BAG
        }

    private fun getBaggageConditions(bundle: BaggageBundle): Conditions {
        val passengerGroup: List<PassengerGroup> = bundle.passengerRestriction.map { getBaggagePassengerGroup(it) }
        val priorityBoarding: List<String>? = getBaggagePriorityBoarding(bundle)

        return Conditions(passengerGroup, priorityBoarding)
    }

    private fun getBaggagePriorityBoarding(bundle: BaggageBundle): List<String>? {
        val boarding = bundle.priorityBoardingRestriction
        // An empty priority-boarding restriction is sent as null rather than as an empty list.
        return if (boarding.isEmpty()) {
            null
        } else {
            boarding
        }
    }

    private fun getBaggagePassengerGroup(passengerRestriction: BaggageBundle.PassengerRestriction) =
        when (passengerRestriction) {
            BaggageBundle.PassengerRestriction.INFANT -> PassengerGroup.INFANT
            BaggageBundle.PassengerRestriction.CHILD -> PassengerGroup.CHILD
            BaggageBundle.PassengerRestriction.ADULT -> PassengerGroup.ADULT
        }

    private fun getNetworkPrice(price: BaggageBundle.Price): PriceNetwork {
        // The bundle's four price fields are passed positionally. The fourth constructor argument
        // is the constant 0.0 whatever the bundle holds.
        return PriceNetwork(
            price.amount,
            price.basePrice,
            price.servicePrice,
            0.0,
            price.serviceFlatPrice
        )
    }
}
