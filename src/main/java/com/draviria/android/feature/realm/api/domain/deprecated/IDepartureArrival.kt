/*
 * Holds one end of a route: city, country and station ids, gate, terminal and localized city name,
 * along with non-null Long delay, time and timeUtc.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

interface IDepartureArrival {
    val cityId: String?
    val countryId: String?
    val departureDelay: Long
    val gate: String?
    val localizedCityName: String?
    val stationId: String?
    val terminal: String?
    val time: Long
    val timeUtc: Long
}
