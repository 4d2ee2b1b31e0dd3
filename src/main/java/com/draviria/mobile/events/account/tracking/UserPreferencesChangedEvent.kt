/*
 * Records a change to user preferences as an Event; only the screen and the two Boolean flags are
 * serialized, because the labels are transient.
 */
package com.draviria.mobile.events.account.tracking

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class UserPreferencesChangedEvent(
    val screen: Screen,
    val performanceAnalyticsEnabled: Boolean,
    val marketingAdvertisementEnabled: Boolean,
) : Event {
    @Transient
    override val module: String = "account"
    @Transient
    override val category: String = "tracking"
    @Transient
    override val action: String = "user preferences changed"
    /**
     * Unlike the refer-friend events, this list also includes Destination.Exponea; the list itself
     * is transient and is not serialized.
     */
    @Transient
    override val destinations: List<Destination> = listOf(
        Destination.Bigquery,
        Destination.Logmole,
        Destination.Exponea,
    )
}
