/*
 * Describes one destination for display, with the visit date kept both as a Long and as text. The
 * country, route and flight ids default to empty, and every field is mutable.
 */
package com.draviria.android.managemybooking.model.ui

import com.draviria.mobile.util.model.JsonObject

data class DestinationVisual(
        var id: String,
        var name: String,
        var countryId: String = "",
        var routeId: String = "",
        var flightId: String = "",
        var isDepartureDestination: Boolean,
        var isUniqueInJourney: Boolean = false,
        var dateOfVisit: Long,
        var dateOfVisitText: String) : JsonObject()
