package com.draviria.android.feature.messages.impl.ui.notification

import com.draviria.android.feature.messages.api.domain.model.Message

// Action handler that ignores every action, used for preview items.
internal object NotificationMessageActionNoOp : (String, Message.Action) -> Unit {
    /**
     * Both arguments are dropped, so any button wired to this handler does nothing when tapped.
     */
    override fun invoke(text: String, action: Message.Action) {
    }
}
