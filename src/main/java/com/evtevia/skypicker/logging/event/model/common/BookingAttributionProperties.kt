/*
 * Holds the same thirteen optional attribution strings as AttributionProperties, but each property
 * name has a booking_ prefix. They are flat properties and do not nest AttributionProperties, so
 * each one maps to its own booking_-prefixed JSON key.
 */
package com.evtevia.skypicker.logging.event.model.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingAttributionProperties(
				val booking_affilid: String?,
				val booking_utm_source: String?,
				val booking_utm_medium: String?,
				val booking_utm_content: String?,
				val booking_utm_campaign: String?,
				val booking_utm_term: String?,
				val booking_mkt_agency: String?,
				val booking_mkt_campaign: String?,
				val booking_mkt_form: String?,
				val booking_mkt_email: String?,
				val booking_mkt_route: String?,
				val booking_mkt_origin: String?,
				val booking_mkt_postback: String?
)
