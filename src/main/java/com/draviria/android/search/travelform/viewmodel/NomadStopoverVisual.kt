/*
 * Stopover row of the nomad form, identified by its place.
 */
package com.draviria.android.search.travelform.viewmodel

import androidx.annotation.ColorInt

class NomadStopoverVisual(
    val at: String,
    @ColorInt val atColor: Int,
    val stayStatus: String,
    var isAddStopoverButtonVisible: Boolean
) : ITravelItem {

    /**
     * The id is taken from at when the object is built, so two stopovers at the same place share
     * an itemId.
     */
    override val itemId = at
    override val itemType = TravelItemType.NOMAD_STOPOVER

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NomadStopoverVisual) return false

        if (at != other.at) return false
        if (atColor != other.atColor) return false
        if (stayStatus != other.stayStatus) return false
        if (isAddStopoverButtonVisible != other.isAddStopoverButtonVisible) return false

        return true
    }

    override fun hashCode(): Int {
        var result = at.hashCode()
        result = 31 * result + atColor
        result = 31 * result + stayStatus.hashCode()
        result = 31 * result + if (isAddStopoverButtonVisible) 1 else 0
        return result
    }

    override fun toString(): String {
        return "NomadStopoverVisual(at=$at, atColor=$atColor, stayStatus=$stayStatus, " +
            "isAddStopoverButtonVisible=$isAddStopoverButtonVisible)"
    }
}
