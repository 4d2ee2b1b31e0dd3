/*
 * An IllegalStateException subtype carrying only a message, so catching IllegalStateException also
 * catches it.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.db.mapper.exception

class ItineraryMappingException(message: String) : IllegalStateException(message)
