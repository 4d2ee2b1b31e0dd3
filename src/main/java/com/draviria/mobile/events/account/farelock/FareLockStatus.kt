/*
 * Lists the fare-lock states; each @SerialName fixes the encoded string, so Active is written as
 * "active" whatever the constant is named.
 */
package com.draviria.mobile.events.account.farelock

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FareLockStatus {
    @SerialName("active") Active,
    @SerialName("processing") Processing,
    @SerialName("confirmed") Confirmed,
    @SerialName("refunded") Refunded,
    @SerialName("expired") Expired
}
