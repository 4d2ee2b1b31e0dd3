/*
 * Final-destination row of the nomad form, with the fixed id "NOMAD_FINAL_DESTINATION". All four
 * properties are read-only, so its hash never changes.
 */
package com.draviria.android.search.travelform.viewmodel

class NomadFinalDestinationVisual(
    val to: String,
    val toColor: Int,
    val returnStatus: String,
    val returnColor: Int
) : ITravelItem {

    override val itemId = TravelItemType.NOMAD_FINAL_DESTINATION.name
    override val itemType = TravelItemType.NOMAD_FINAL_DESTINATION

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NomadFinalDestinationVisual) return false

        if (to != other.to) return false
        if (toColor != other.toColor) return false
        if (returnStatus != other.returnStatus) return false
        if (returnColor != other.returnColor) return false

        return true
    }

    /**
     * Each color Int is added to the hash directly. For example, with a zero to hash, toColor 1, a
     * zero returnStatus hash and returnColor 2, the result is 31 * 31 + 2, which is 963.
     */
    override fun hashCode(): Int {
        var result = to.hashCode()
        result = 31 * result + toColor
        result = 31 * result + returnStatus.hashCode()
        result = 31 * result + returnColor
        return result
    }

    override fun toString(): String {
        return "NomadFinalDestinationVisual(to=$to, toColor=$toColor, returnStatus=$returnStatus, " +
            "returnColor=$returnColor)"
    }
}
