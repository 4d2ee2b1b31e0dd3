/*
 * Names the search filters an event can report; each one is serialized as the lowercase string
 * given beside it.
 */
package com.draviria.mobile.events.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Filter {
    @SerialName("sort")
    Sort,
    @SerialName("countries")
    Countries,
    @SerialName("transport")
    Transport,
    @SerialName("stops")
    Stops,
    @SerialName("duration")
    Duration,
    @SerialName("bags")
    Bags,
    @SerialName("times")
    Times,
    @SerialName("days")
    Days,
    @SerialName("price")
    Price,
    @SerialName("carriers")
    Carriers,
    @SerialName("more")
    More,
    /**
     * Serial names can contain spaces, as TravelHacks is written "travel hacks", so anything
     * reading these values must match the full string.
     */
    @SerialName("travel hacks")
    TravelHacks,
    @SerialName("all filters")
    AllFilters,
    @SerialName("unknown filter")
    UnknownFilter,
}
