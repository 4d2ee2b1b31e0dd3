/*
 * Date text and its conjunction string for the search header, tied to a sector index. The sector
 * index is private but still takes part in equality, hashing and toString.
 */
package com.draviria.android.search.cars.viewmodel

class HeaderDateVisual(
        private val sectorIndex: Int,
        val text: String,
        val conjunction: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is HeaderDateVisual) return false

        if (sectorIndex != other.sectorIndex) return false
        if (text != other.text) return false
        if (conjunction != other.conjunction) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from sectorIndex, then folds in text and conjunction with multiplier 31.
        var result = sectorIndex
        result = 31 * result + text.hashCode()
        result = 31 * result + conjunction.hashCode()
        return result
    }

    override fun toString(): String {
        return "HeaderDateVisual(sectorIndex=$sectorIndex, text=$text, conjunction=$conjunction)"
    }

}
