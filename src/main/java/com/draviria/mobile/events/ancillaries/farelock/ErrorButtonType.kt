/*
 * Lists the button values reported by ErrorButtonClickedEvent; each serializes as its SerialName
 * string, such as BackToBooking as "back to booking".
 */
package com.draviria.mobile.events.ancillaries.farelock

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
public enum class ErrorButtonType {
    @SerialName("accept")
    Accept,

    @SerialName("back to booking")
    BackToBooking,

    @SerialName("back to search")
    BackToSearch,

    @SerialName("book now")
    BookNow,

    @SerialName("no")
    No,

    @SerialName("yes")
    Yes,
}
