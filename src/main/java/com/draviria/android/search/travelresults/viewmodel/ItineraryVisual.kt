/*
 * Result row for one itinerary, indexed by its resultIndex. Equality and hashing use only
 * uniqueId, label, sectors, price and isSelected. Two rows that differ only in loyalty points,
 * providers, the baggage flag, swipe direction or original price therefore compare equal.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.mobile.util.extension.hash

open class ItineraryVisual(
    private val resultIndex: Int,
    val uniqueId: String,
    private val label: String,
    val sectors: List<SectorVisual>,
    val price: String,
    val loyaltyPoints: String,
    var isSelected: Boolean,
    val hasNonKiwiProviders: Boolean,
    val isNoBaggageItinerary: Boolean,
    val swipeDirection: Int,
    val originalPrice: String,
) : IResultVisual {

    override fun isEmpty() = super.isEmpty()
    /**
     * Replaces the interface default of zero with the index passed to the constructor.
     */
    override val index: Int get() = resultIndex

    companion object {

        /**
         * This is a getter, so each access creates a new anonymous subclass with blank, zero or
         * false fields whose isEmpty returns true. Any two such instances still compare equal.
         */
        val emptyInstance: ItineraryVisual
            get() = object : ItineraryVisual(
                0,
                "",
                "",
                emptyList(),
                "",
                "",
                false,
                false,
                false,
                0,
                "",
            ) {
                override fun isEmpty() = true
            }
    }

    /**
     * isSelected is mutable and is part of equality, so toggling it changes which rows compare
     * equal.
     */
    override fun equals(other: Any?) = (other === this
            || other is ItineraryVisual
            && uniqueId == other.uniqueId
            && label == other.label
            && sectors == other.sectors
            && price == other.price
            && isSelected == other.isSelected)

    /**
     * Hashes the same five fields that equals compares, so equal rows always hash alike.
     */
    override fun hashCode() = hash(uniqueId, label, sectors, price, isSelected)

}
