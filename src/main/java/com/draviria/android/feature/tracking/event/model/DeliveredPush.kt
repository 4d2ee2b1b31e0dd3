package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.sender.ExponeaEvent

/**
 * Event is sent when an Exponea push arrives.
 *
 * @param attributionProperties the push's url parameters, as Exponea sent them
 * @param customProperties the push's attributes, as Exponea sent them
 */
class DeliveredPush(
    val attributionProperties: String?,
    val customProperties: String?,
) : BaseLogEvent() {

    override fun toExponeaEvent(category: String, action: String): List<ExponeaEvent> =
        listOf(ExponeaEvent.createDeliveredPushEvent(attributionProperties, customProperties))
}
