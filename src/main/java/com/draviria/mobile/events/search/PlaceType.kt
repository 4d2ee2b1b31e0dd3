/*
 * Classifies the kinds of place a search can report, from single stations up to anywhere, each
 * serialized through the string given beside it.
 */
package com.draviria.mobile.events.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PlaceType {
    @SerialName("airport")
    Airport,
    @SerialName("bus station")
    BusStation,
    @SerialName("train station")
    TrainStation,
    @SerialName("city")
    City,
    @SerialName("region")
    Region,
    @SerialName("tourist region")
    TouristRegion,
    @SerialName("country")
    Country,
    @SerialName("continent")
    Continent,
    @SerialName("radius")
    Radius,
    /**
     * MultiPlace keeps a hyphen in its written string, "multi-place", unlike the spaced names used
     * by the other values.
     */
    @SerialName("multi-place")
    MultiPlace,
    @SerialName("anywhere")
    Anywhere,
    @SerialName("special")
    Special,
    @SerialName("place")
    Place,
}
