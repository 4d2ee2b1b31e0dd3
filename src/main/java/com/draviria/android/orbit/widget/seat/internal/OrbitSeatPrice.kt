/*
 * Holds a price's display text and its numeric value; `empty` builds a new zero-valued instance on
 * every read.
 */
package com.draviria.android.orbit.widget.seat.internal

class OrbitSeatPrice(
    val formattedPrice: String,
    val convertedPrice: Double,
) {
    override fun toString() = "${formattedPrice}_$convertedPrice"

    companion object {
        val empty: OrbitSeatPrice get() = OrbitSeatPrice("", 0.0)
    }
}
