package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.annotation.ExtractProperties
import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.MessagesHistoryProperties
import com.draviria.android.feature.tracking.event.model.enums.InboxSection
import com.draviria.android.feature.tracking.event.model.enums.LoggingEnum

/**
 * Event is sent when a message's detail opens.
 *
 * @param buttonShown the detail has a button
 * @param trafficType organic when opened in the app, redirect when from a link
 * @param source where the link came from (null when opened in the app)
 */
class MessagesHistoryMessageSubpageOpen(
    val section: InboxSection,
    val entity: String,
    val buttonShown: Boolean,
    val trafficType: TrafficType,
    val source: String?,
    val reservationId: Int?,
    @ExtractProperties val messagesHistoryProperties: MessagesHistoryProperties = MessagesHistoryProperties(),
) : BaseLogEvent() {

    enum class TrafficType(override val value: String) : LoggingEnum {
        ORGANIC("organic"),
        REDIRECT("redirect"),
    }
}
