package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.annotation.ExtractProperties
import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.MessagesHistoryProperties
import com.draviria.android.feature.tracking.event.model.enums.InboxSection

/**
 * Event is sent when the user taps a link in a message's detail.
 */
class MessagesHistoryMessageSubpageContentLinkClick(
    val section: InboxSection,
    val entity: String,
    val reservationId: Int?,
    @ExtractProperties val messagesHistoryProperties: MessagesHistoryProperties = MessagesHistoryProperties(),
) : BaseLogEvent()
