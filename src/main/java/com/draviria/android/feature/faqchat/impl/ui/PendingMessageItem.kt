/*
 * Renders the pending message inside an animated-visibility content scope and draws nothing while
 * message is null.
 */
package com.draviria.android.feature.faqchat.impl.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.draviria.android.feature.faqchat.impl.domain.model.FaqChat

@Composable
internal fun AnimatedVisibilityScope.PendingMessageItem(
    message: FaqChat.FaqChatMessage?,
    onLinkClick: (String) -> Unit,
) {
    // A null message returns early, so nothing is drawn.
    if (message == null) return

    FaqChatMessageItem(
        message = message,
        onLinkClick = onLinkClick,
    )
}
