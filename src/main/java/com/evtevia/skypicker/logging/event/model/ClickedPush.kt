/*
 * Describes a tapped push notification whose campaign and action fields are all nullable, with the
 * action fields defaulting to null. Instead of the default conversion, it overrides toExponeaEvent
 * to return a single clicked-push event built by the ExponeaEvent factory.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.base.EventNameFormat
import com.evtevia.skypicker.logging.event.sender.ExponeaEvent

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ClickedPush(
        val campaignId: String?,
        val campaignName: String?,
        val actionId: Long?,
        val actionType: String? = null,
        val actionName: String? = null,
        val actionUrl: String? = null
) : BaseLogEvent() {

    /**
     * The format, category and name arguments are ignored; the timestamp is read in UTC when this
     * method runs, not when the object was created, so converting the same event twice yields
     * different times.
     */
    override fun toExponeaEvent(eventNameFormat: EventNameFormat, eventCategory: String, eventName: String): List<ExponeaEvent> = with (this) {
        listOf(
                ExponeaEvent.createClickedPushEvent(
                        campaignId = campaignId,
                        campaignName = campaignName,
                        actionId = actionId,
                        actionType = actionType,
                        actionName = actionName,
                        actionUrl = actionUrl,
                        timestamp = DateTime.now(DateTimeZone.UTC)
                )
        )
    }
}
