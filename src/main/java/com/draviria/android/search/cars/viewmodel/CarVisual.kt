/*
 * Carries the display strings and flags for one car result, with equality written by hand so
 * instances compare by content. An empty placeholder is an anonymous subclass that reports isEmpty
 * as true.
 */
package com.draviria.android.search.cars.viewmodel

import com.draviria.mobile.util.extension.hash

open class CarVisual(
    val uniqueId: String,
    val imageUrl: String?,
    val providerImageUrl: String?,
    val label: String,
    val price: String,
    val seats: String,
    val transmission: String,
    val smallBaggage: String,
    val largeBaggage: String,
    val rating: String,
    val isRatingVisible: Boolean,
    val categories: List<String>,
    val resultIndex: Int,
    var isSelected: Boolean
) : IResultVisual {

    /**
     * The runtime classes must match as well, so the anonymous empty instance never equals a plain
     * CarVisual with the same blank values; isRatingVisible is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is CarVisual) return false

        return (javaClass == other.javaClass) &&
            (uniqueId == other.uniqueId) &&
            (imageUrl == other.imageUrl) &&
            (providerImageUrl == other.providerImageUrl) &&
            (label == other.label) &&
            (price == other.price) &&
            (seats == other.seats) &&
            (transmission == other.transmission) &&
            (smallBaggage == other.smallBaggage) &&
            (largeBaggage == other.largeBaggage) &&
            (rating == other.rating) &&
            (categories == other.categories) &&
            (resultIndex == other.resultIndex) &&
            (isSelected == other.isSelected)
    }

    /**
     * Hashes a subset of the fields that equals compares, leaving out providerImageUrl and
     * isRatingVisible, so equal objects still get equal hashes.
     */
    override fun hashCode() =
        hash(uniqueId, imageUrl, label, price, seats, transmission, smallBaggage,
            largeBaggage, rating, categories, resultIndex, isSelected)

    companion object {
        fun getEmptyInstance(): CarVisual {
            // Each call makes a new object, but all come from one anonymous class, so any two
            // empty instances are equal.
            return object : CarVisual("",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                false,
                emptyList(),
                0,
                false) {
                override fun isEmpty() = true
            }
        }
    }
}
