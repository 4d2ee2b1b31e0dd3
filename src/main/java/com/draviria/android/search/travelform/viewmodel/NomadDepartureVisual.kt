/*
 * Departure row of the nomad form, with the fixed id "NOMAD_DEPARTURE".
 */
package com.draviria.android.search.travelform.viewmodel

import androidx.annotation.ColorInt

class NomadDepartureVisual(
    val from: String,
    @ColorInt val fromColor: Int,
    val departureStatus: String,
    var isClearAllButtonVisible: Boolean
) : ITravelItem {

    override val itemId = TravelItemType.NOMAD_DEPARTURE.name
    override val itemType = TravelItemType.NOMAD_DEPARTURE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NomadDepartureVisual) return false

        if (from != other.from) return false
        if (fromColor != other.fromColor) return false
        if (departureStatus != other.departureStatus) return false
        if (isClearAllButtonVisible != other.isClearAllButtonVisible) return false

        return true
    }

    override fun hashCode(): Int {
        var result = from.hashCode()
        result = 31 * result + fromColor
        result = 31 * result + departureStatus.hashCode()
        // The flag adds 1 when true and 0 when false, after the running hash is multiplied by 31.
        result = 31 * result + if (isClearAllButtonVisible) 1 else 0
        return result
    }

    override fun toString(): String {
        return "NomadDepartureVisual(from=$from, fromColor=$fromColor, departureStatus=$departureStatus, " +
            "isClearAllButtonVisible=$isClearAllButtonVisible)"
    }
}
