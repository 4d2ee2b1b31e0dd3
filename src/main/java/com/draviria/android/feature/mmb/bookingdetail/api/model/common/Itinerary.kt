package com.draviria.android.feature.mmb.bookingdetail.api.model.common

/**
 * sectors is private, so callers reach segments only through the flattened segments property.
 */
data class Itinerary(
    private val sectors: List<Sector>,
    /**
     * Kind of trip
     */
    val type: Type,
    /**
     * True if the booking can be changed
     */
    val isChangeAllowed: Boolean
) {

    /**
     * Keeps sector order, includes hidden segments, and is rebuilt on every access.
     */
    val segments get() = sectors.flatMap { it.segments }

    enum class Type {
        /** A simple A -> B trip */
        OneWay,

        /** An A -> B -> A trip, following departure and return sectors */
        Return,

        /** An A -> B -> C ... -> X trip combining following destinations */
        Multicity,

        /** A complex trip with multiple stops */
        Nomad
    }
}
