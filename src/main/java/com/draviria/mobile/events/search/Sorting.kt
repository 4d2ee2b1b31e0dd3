/*
 * Names the sort orders a search can report, each serialized as the lowercase string given beside
 * it.
 */
package com.draviria.mobile.events.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Sorting {
    @SerialName("recommended")
    Recommended,
    @SerialName("cheapest")
    Cheapest,
    @SerialName("shortest")
    Shortest,
    @SerialName("earliest")
    Earliest,
    @SerialName("popular")
    Popular,
    /**
     * The eight source and destination entries each combine a landing or takeoff time with a
     * direction, desc or asc; for example, SourceTakeoffAsc is written as "source takeoff asc".
     */
    @SerialName("source landing desc")
    SourceLandingDesc,
    @SerialName("source landing asc")
    SourceLandingAsc,
    @SerialName("source takeoff desc")
    SourceTakeoffDesc,
    @SerialName("source takeoff asc")
    SourceTakeoffAsc,
    @SerialName("destination landing desc")
    DestinationLandingDesc,
    @SerialName("destination landing asc")
    DestinationLandingAsc,
    @SerialName("destination takeoff desc")
    DestinationTakeoffDesc,
    @SerialName("destination takeoff asc")
    DestinationTakeoffAsc,
}
