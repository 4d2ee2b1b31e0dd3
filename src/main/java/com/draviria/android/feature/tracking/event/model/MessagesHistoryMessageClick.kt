package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.annotation.ExtractProperties
import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.MessagesHistoryProperties
import com.draviria.android.feature.tracking.event.model.enums.InboxSection

/**
 * Event is sent when the user taps a message of the inbox.
 *
 * @param entity the message's type
 * @param target the deep link type of the tapped action (null when it has none)
 */
class MessagesHistoryMessageClick(
    val section: InboxSection,
    val entity: String,
    val target: String?,
    val reservationId: Int?,
    @ExtractProperties val messagesHistoryProperties: MessagesHistoryProperties = MessagesHistoryProperties(),
) : BaseLogEvent()
