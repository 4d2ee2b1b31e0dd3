/*
 * Lists the onboarding screens, each encoded under its lowercase SerialName; ScreenChangedEvent in
 * this package uses this enum.
 */
package com.draviria.mobile.events.account.onboarding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Screen {
    @SerialName("currency")
    Currency,

    @SerialName("departure")
    Departure,

    @SerialName("done")
    Done,

    /**
     * This encoded name contains a space.
     */
    @SerialName("done already")
    DoneAlready,

    @SerialName("guarantee")
    Guarantee,

    @SerialName("login")
    Login,

    @SerialName("notification")
    Notification,

    @SerialName("region")
    Region,
}
