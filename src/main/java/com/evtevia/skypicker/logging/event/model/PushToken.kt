/*
 * Log event for a push token whose toExponeaEvent override ignores the format, category and name
 * arguments. It returns a one-element list built by ExponeaEvent.createPushTokenEvent, and passes
 * a null token straight through.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.base.EventNameFormat
import com.evtevia.skypicker.logging.event.sender.ExponeaEvent

class PushToken(val token: String?) : BaseLogEvent() {

    override fun toExponeaEvent(eventNameFormat: EventNameFormat, eventCategory: String, eventName: String)
        = listOf(ExponeaEvent.createPushTokenEvent(token))
}
