/*
 * Error entry for the results list, holding a title, a description and two image resource ids.
 * Equality and hashing cover all four fields.
 */
package com.draviria.android.search.cars.viewmodel

class ErrorVisual(
        val title: String,
        val description: String,
        val image: Int,
        val imageLow: Int
) : IResultVisual {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ErrorVisual) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (image != other.image) return false
        if (imageLow != other.imageLow) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in declaration order with the usual multiplier 31, matching the fields
        // equals compares.
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + image
        result = 31 * result + imageLow
        return result
    }

    override fun toString(): String {
        return "ErrorVisual(title=$title, description=$description, image=$image, imageLow=$imageLow)"
    }
}
