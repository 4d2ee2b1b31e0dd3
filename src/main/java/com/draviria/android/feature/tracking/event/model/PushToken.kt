package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.sender.ExponeaEvent

/**
 * The device got a new push token; Exponea gets it as its push-token event.
 */
class PushToken(val token: String?) : BaseLogEvent() {

    override fun toExponeaEvent(category: String, action: String): List<ExponeaEvent> =
        listOf(ExponeaEvent.createPushTokenEvent(token))
}
