/*
 * Trip types for events, serialized as their lowercase serial names rather than the constant
 * names.
 */
package com.draviria.mobile.events.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TripType {
    @SerialName("oneway")
    Oneway,

    @SerialName("return")
    Return,

    @SerialName("multicity")
    Multicity,

    @SerialName("nomad")
    Nomad,
}
