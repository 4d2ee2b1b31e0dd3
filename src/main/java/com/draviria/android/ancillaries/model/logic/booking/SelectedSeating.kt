/*
 * Collects the seating choices made for a booking, holding at most one per segment code in a map
 * that is by default a LinkedHashMap, so iteration and selectedItems follow first-insertion order.
 * Adding with += replaces an earlier choice for the same segment code. The three price totals are
 * summed again from the current entries on every read.
 */
package com.draviria.android.ancillaries.model.logic.booking

import com.draviria.android.treasury.model.extension.sum
import com.draviria.android.treasury.model.logic.Money
import com.draviria.android.treasury.model.logic.Price

data class SelectedSeating(
    private val segments: MutableMap<String, Seating> = LinkedHashMap()
) : Iterable<SelectedSeating.Seating> {

    data class Seating(
        val segmentCode: String,
        val airportFrom: String,
        val airportTo: String,
        val option: SeatingInfo.Option,
        val price: Price,
        val count: Int
    )

    val totalPrice: Money
        get() = map { it.price.total }.sum()

    val basePrice: Money
        get() = map { it.price.compound.base }.sum()

    val serviceFee: Money
        get() = map { it.price.compound.service }.sum()

    val selectedItems: List<Seating>
        get() = segments.values.toList()

    val isEmpty: Boolean
        get() = segments.isEmpty()

    override fun iterator(): Iterator<Seating> {
        return segments.values.iterator()
    }

    operator fun get(segmentCode: String): Seating? {
        return segments[segmentCode]
    }

    operator fun plusAssign(seating: Seating) {
        // In a LinkedHashMap, overwriting an existing key keeps that segment's original position.
        segments[seating.segmentCode] = seating
    }

    fun remove(segmentCode: String) {
        segments.remove(segmentCode)
    }

    fun clear() {
        segments.clear()
    }
}
