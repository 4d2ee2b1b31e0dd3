package com.draviria.android.feature.messages.impl.ui.notification.visual

import androidx.compose.runtime.Immutable
import com.draviria.android.feature.messages.api.domain.model.Message
import com.draviria.android.feature.messages.api.domain.model.TramMessage

/**
 * One row of the Notifications page: texts in the user's language, when it came, and the trip it
 * is about (empty when none).
 */
@Immutable
data class NotificationMessageVisual(
    val messageId: String,
    val title: String,
    val message: String,
    val time: String,
    val primaryAction: Message.Action,
    val badge: TramMessage.Badge,
    val tripInfo: String,
    val isRead: Boolean,
)
