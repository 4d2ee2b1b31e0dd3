/*
 * Fare lock screens that a ScreenDisplayedEvent can report.
 */
package com.draviria.mobile.events.ancillaries.farelock

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Screen {
    /**
     * SerialName makes each constant encode as a lowercase name; for example, Review becomes
     * "review".
     */
    @SerialName("login") Login,
    @SerialName("overview") Overview,
    @SerialName("review") Review,
    @SerialName("payment") Payment,
    @SerialName("success") Success,
}
