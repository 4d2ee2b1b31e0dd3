/*
 * Gives the three states reported for mixed classes, each serialized as its lowercase serial name.
 */
package com.draviria.mobile.events.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MixedClasses {
    @SerialName("enabled")
    Enabled,
    @SerialName("disabled")
    Disabled,
    @SerialName("unavailable")
    Unavailable,
}
