package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.annotation.ExtractProperties
import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.MessagesHistoryProperties
import com.draviria.android.feature.tracking.event.model.enums.InboxSection

/**
 * Event is sent when the user opens a page of the inbox.
 */
class MessagesHistorySectionOpen(
    val section: InboxSection,
    @ExtractProperties val messagesHistoryProperties: MessagesHistoryProperties = MessagesHistoryProperties(),
) : BaseLogEvent()
