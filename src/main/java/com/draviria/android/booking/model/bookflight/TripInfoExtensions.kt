package com.draviria.android.booking.model.bookflight

import com.draviria.android.search.travelform.model.CabinClass
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Departure of the trip's first outbound route (its seconds read as UTC), or null without one.
 */
val TripInfo.departureDate: DateTime?
    get() = outboundRoutes.firstOrNull()?.departureTime?.let { DateTime(it * 1000L, DateTimeZone.UTC) }

/**
 * The event names of the cabin classes the trip's routes fly in (their fare category codes), each once.
 */
val TripInfo.cabinClassesEventRepresentation: List<String>
    get() = (outboundRoutes + inboundRoutes)
        .mapNotNull { CabinClass.fromBeRepresentation(it.cabinClass)?.eventRepresentation }
        .distinct()

/**
 * True when every route of the trip, outbound and inbound, departs from and arrives in the country
 * with this code (compared ignoring case); false for a trip without routes.
 */
fun isDomesticFlightTo(tripInfo: TripInfo, countryCode: String): Boolean {
    val routes = tripInfo.outboundRoutes.orEmpty() + tripInfo.inboundRoutes.orEmpty()
    return routes.isNotEmpty() && routes.all {
        it.departureCountry.equals(countryCode, ignoreCase = true) && it.arrivalCountry.equals(countryCode, ignoreCase = true)
    }
}
