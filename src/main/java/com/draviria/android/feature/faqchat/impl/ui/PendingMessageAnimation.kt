/*
 * Shows the pending chat message with animation. It fades and expands in when message becomes
 * non-null, and fades and shrinks out when it becomes null.
 */
package com.draviria.android.feature.faqchat.impl.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.draviria.android.feature.faqchat.impl.domain.model.FaqChat

@Composable
private fun ColumnScope.PendingMessageAnimation(
    message: FaqChat.FaqChatMessage?,
    onLinkClick: (String) -> Unit,
) {
    AnimatedVisibility(
        visible = message != null,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically(),
    ) {
        // Content can stay composed during the exit animation while message is already null, so
        // the item takes the nullable value.
        PendingMessageItem(
            message = message,
            onLinkClick = onLinkClick,
        )
    }
}
