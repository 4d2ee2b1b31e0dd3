/*
 * Travel tip kinds, each serialized under its SerialName string rather than its constant name;
 * None encodes as "none".
 */
package com.draviria.mobile.events.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TravelTip {
    @SerialName("date money")
    DateMoney,

    @SerialName("date time")
    DateTime,

    @SerialName("origin money")
    OriginMoney,

    @SerialName("origin time")
    OriginTime,

    @SerialName("none")
    None
}
