/*
 * Rental steps whose values serialize as "pick up" and "drop off" through SerialName.
 */
package com.draviria.mobile.events.search.carsform

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RentalAction {
    @SerialName("drop off")
    DropOff,

    @SerialName("pick up")
    PickUp
}
