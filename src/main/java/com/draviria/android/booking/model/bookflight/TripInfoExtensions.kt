package com.draviria.android.booking.model.bookflight

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Departure of the trip's first outbound route (its seconds read as UTC), or null without one.
 */
val TripInfo.departureDate: DateTime?
    get() = outboundRoutes.firstOrNull()?.departureTime?.let { DateTime(it * 1000L, DateTimeZone.UTC) }
