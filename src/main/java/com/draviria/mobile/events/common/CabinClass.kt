/*
 * Cabin classes, each serialized under its lowercase SerialName string rather than its constant
 * name, with Unavailable as its own value.
 */
package com.draviria.mobile.events.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CabinClass {
    @SerialName("economy")
    Economy,

    @SerialName("premium economy")
    PremiumEconomy,

    @SerialName("business")
    Business,

    @SerialName("first class")
    FirstClass,

    @SerialName("unavailable")
    Unavailable
}
