/*
 * Carrier kinds, each serialized under its lowercase SerialName rather than its constant name.
 */
package com.draviria.mobile.events.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CarrierType {
    @SerialName("aircraft")
    Aircraft,

    @SerialName("train")
    Train,

    @SerialName("bus")
    Bus
}
