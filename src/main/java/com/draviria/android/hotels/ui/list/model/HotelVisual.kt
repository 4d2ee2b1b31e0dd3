/*
 * Holds the display-ready fields for one hotel row, as already-formatted strings plus a colour and
 * an optional drawable. Hand-written value equality and hashing over all nine properties let the
 * list adapter's diff detect changed rows.
 */
package com.draviria.android.hotels.ui.list.model

import android.graphics.drawable.Drawable

class HotelVisual(
        val id: String,
        val name: String,
        val stars: Int,
        val location: String,
        val price: String,
        val score: String,
        val scoreTextColor: Int,
        val scoreBackgroundDrawable: Drawable?,
        val imageUrl: String?
) {
    /**
     * Identity short-circuits first. Otherwise every property must match, nullable ones included,
     * and any non-HotelVisual argument is unequal.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other is HotelVisual -> this.id == other.id
                && this.name == other.name
                && this.stars == other.stars
                && this.location == other.location
                && this.price == other.price
                && this.score == other.score
                && this.scoreTextColor == other.scoreTextColor
                && this.scoreBackgroundDrawable == other.scoreBackgroundDrawable
                && this.imageUrl == other.imageUrl
        else -> false
    }

    /**
     * Folds the same nine properties as equals with the factor 31, so equal instances always hash
     * equal; the Int fields are added directly and a null contributes 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + stars
        result = 31 * result + location.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + score.hashCode()
        result = 31 * result + scoreTextColor
        result = 31 * result + (scoreBackgroundDrawable?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property in declaration order, including the drawable's own string form.
     */
    override fun toString(): String {
        return "HotelVisual(id=$id, name=$name, stars=$stars, location=$location, price=$price, score=$score, scoreTextColor=$scoreTextColor, scoreBackgroundDrawable=$scoreBackgroundDrawable, imageUrl=$imageUrl)"
    }
}
