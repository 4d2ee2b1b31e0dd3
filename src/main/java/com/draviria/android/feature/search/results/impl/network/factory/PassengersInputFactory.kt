/*
 * Builds PassengersInput from travel params, spreading the cabin and checked bag totals across
 * adults and children. calculateBags fills one list slot per passenger, with adults first, and
 * create slices that list at the adult count. Infants get no bag entries.
 */
package com.draviria.android.feature.search.results.impl.network.factory

import com.draviria.android.feature.search.results.impl.network.model.request.PassengersInput
import com.draviria.android.feature.search.travelparams.api.TravelParams
import kotlin.math.ceil
import kotlin.math.min

public class PassengersInputFactory {

    public fun create(travelParams: TravelParams): PassengersInput {
        val adults = travelParams.adultsCount
        val passengers = travelParams.adultsCount + travelParams.childrenCount
        val distributedCabinBags = calculateBags(passengers, travelParams.cabinBagsCount)
        val distributedCheckedBags = calculateBags(passengers, travelParams.checkedBagsCount)

        // The child slices run from adults to the end, so they are empty when childrenCount is 0,
        // and takeIf then sends null instead.
        return PassengersInput(
            adults = adults,
            children = travelParams.childrenCount,
            infants = travelParams.infantsCount,
            adultsHandBags = distributedCabinBags.subList(0, adults),
            adultsHoldBags = distributedCheckedBags.subList(0, adults),
            childrenHandBags = distributedCabinBags.subList(adults, distributedCabinBags.size)
                .takeIf { it.isNotEmpty() },
            childrenHoldBags = distributedCheckedBags.subList(adults, distributedCheckedBags.size)
                .takeIf { it.isNotEmpty() }
        )
    }

    private fun calculateBags(passengers: Int, totalBags: Int): List<Int> {
        val bags = mutableListOf<Int>()
        // The number of rounds is totalBags divided by min(passengers, totalBags), rounded up: 5
        // bags over 3 passengers gives 2. With 0 bags the division is NaN, which toInt() turns
        // into 0 rounds, so every entry stays 0.
        val cycles = ceil(totalBags.toFloat() / min(passengers, totalBags)).toInt()

        repeat(passengers) {
            bags.add(0)
        }

        // Each round adds one bag to the first min(passengers, bagsLeft) slots, so extras land on
        // the lowest indexes. With 5 bags and 3 passengers the list goes [1,1,1], then [2,2,1];
        // with 2 adults, the adults get [2,2] and the child gets [1].
        repeat(cycles) {
            val bagsLeft = totalBags - bags.sum()
            val bagsAvailable = min(passengers, bagsLeft)
            repeat(bagsAvailable) { index ->
                val newValue = bags[index] + 1
                bags[index] = newValue
            }
        }
        return bags
    }
}
