/*
 * A lazy-list row that picks the message at index from items and renders it, passing link taps
 * along.
 */
package com.draviria.android.feature.faqchat.impl.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.draviria.android.feature.faqchat.impl.domain.model.FaqChat

@Composable
private fun LazyItemScope.FaqChatMessageRow(
    items: List<FaqChat.FaqChatMessage>,
    index: Int,
    onLinkClick: (String) -> Unit
) {
    // index must lie within items, or List.get throws.
    val message = items[index]
    FaqChatMessageItem(
        message = message,
        onLinkClick = onLinkClick
    )
}
