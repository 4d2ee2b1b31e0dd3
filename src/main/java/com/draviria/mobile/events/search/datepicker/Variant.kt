/*
 * Product variant serialized under lowercase names, so Cars is written as "cars" in event
 * payloads.
 */
package com.draviria.mobile.events.search.datepicker

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Variant {
    @SerialName("cars")
    Cars,

    @SerialName("rooms")
    Rooms,

    @SerialName("travel")
    Travel
}
