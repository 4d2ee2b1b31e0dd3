/*
 * Onboarding event with no payload fields: every property is @Transient, so kotlinx.serialization
 * encodes none of them, while Event readers still get its labels and two destinations.
 */
package com.draviria.mobile.events.account.onboarding

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class EnablePushNotificationsEvent : Event {
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module = "account"
    @Transient
    override val category = "onboarding"
    @Transient
    override val action = "enable push notifications"
}
