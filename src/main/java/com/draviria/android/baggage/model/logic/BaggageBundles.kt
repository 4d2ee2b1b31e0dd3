/*
 * Wraps a list of baggage bundles and derives narrower views of it by bundle category, by item
 * category and by passenger type. Each view getter filters again on every access and returns a new
 * wrapper, so views chain, as in adultBundles.holdBagBundles. Two lookups then pick a single
 * bundle from whatever view they are called on.
 */
package com.draviria.android.baggage.model.logic

import com.draviria.android.baggage.model.logic.BaggageBundle.CombinationCategory
import com.draviria.android.baggage.model.logic.BaggageBundle.PassengerRestriction
import com.draviria.android.baggage.model.logic.BaggageItem.BaggageCategory

data class BaggageBundles(private val list: List<BaggageBundle>) : Iterable<BaggageBundle> {

    val handBagBundles: BaggageBundles
        get() = list.filter {
            it.category == CombinationCategory.HAND_BAGGAGE
        }
            .let { BaggageBundles(it) }

    val cabinBagBundles: BaggageBundles
        get() = list.filter { c ->
            val isExtraHandBagPresent: Boolean = c.items.firstOrNull { it.category == BaggageCategory.CABIN_BAG } != null
            isExtraHandBagPresent
        }
            .let { BaggageBundles(it) }

    val holdBagBundles: BaggageBundles
        get() = list.filter {
            it.category == CombinationCategory.HOLD_BAGGAGE
        }
            .let { BaggageBundles(it) }

    val adultBundles: BaggageBundles
        get() = list.filter {
            // An empty restriction set means the bundle is open to everyone, so it appears in the
            // adult, child and infant views alike.
            it.passengerRestriction.isEmpty() || it.passengerRestriction.contains(PassengerRestriction.ADULT)
        }
            .let { BaggageBundles(it) }

    val childBundles: BaggageBundles
        get() = list.filter {
            it.passengerRestriction.isEmpty() || it.passengerRestriction.contains(PassengerRestriction.CHILD)
        }
            .let { BaggageBundles(it) }

    val infantBundles: BaggageBundles
        get() = list.filter {
            it.passengerRestriction.isEmpty() || it.passengerRestriction.contains(PassengerRestriction.INFANT)
        }
            .let { BaggageBundles(it) }

    /**
     * Matches a price of exactly 0.0 and returns the first such bundle in list order, or null if
     * there is none.
     */
    fun getFirstFreeBundle(): BaggageBundle? = list.firstOrNull { it.price.amount == 0.0 }

    /**
     * Only bundles with at least trip items compete; with trip = 2, single-item bundles are
     * skipped. On a price tie, the earliest bundle wins. Returns null if no bundle qualifies.
     */
    fun cheapestBundle(trip: Int): BaggageBundle? {
        return list.filter {
            it.items.size >= trip
        }.minByOrNull {
            it.price.amount
        }
    }

    override fun iterator(): Iterator<BaggageBundle> = list.iterator()
}
