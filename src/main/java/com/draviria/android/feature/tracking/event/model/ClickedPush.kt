package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.sender.ExponeaEvent

/**
 * Event is sent when an action of an Exponea push is taken.
 *
 * @param actionType "notification" for the push itself, "button" for one of its buttons
 */
class ClickedPush(
    val attributionProperties: String?,
    val customProperties: String?,
    val actionType: String,
    val actionButtonTitle: String,
    val actionDeeplink: String,
) : BaseLogEvent() {

    override fun toExponeaEvent(category: String, action: String): List<ExponeaEvent> =
        listOf(ExponeaEvent.createClickedPushEvent(attributionProperties, customProperties, actionType, actionButtonTitle, actionDeeplink))
}
