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
