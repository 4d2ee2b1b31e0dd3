/*
 * Describes one end of a segment with station, city and country ids, the city name, terminal, gate
 * and a Joda time.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.common.segment

import org.joda.time.DateTime

data class Waypoint(
    val stationId: String,
    val cityId: String,
    val countryId: String,
    val cityName: String,
    val terminal: String,
    val gate: String,
    val time: DateTime
)
