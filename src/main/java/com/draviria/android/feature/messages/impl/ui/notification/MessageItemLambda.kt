/*
 * Adapts MessageItem into lazy-list item content that receives one NotificationMessageVisual.
 */
package com.draviria.android.feature.messages.impl.ui.notification

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.draviria.android.feature.messages.impl.ui.notification.visual.NotificationMessageVisual

/**
 * Actions go to NotificationMessageActionNoOp, so any action raised here is ignored.
 */
internal val messageItemLambda: @Composable LazyItemScope.(NotificationMessageVisual) -> Unit = { message ->
    MessageItem(message, NotificationMessageActionNoOp)
}
