/*
 * A lazy-list item that renders the chat introduction and passes through the handler for taps on
 * the terms.
 */
package com.draviria.android.feature.faqchat.impl.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
private fun LazyItemScope.FaqChatIntroItem(onReadTermsClick: () -> Unit) {
    FaqChatIntroduction(onReadTermsClick = onReadTermsClick)
}
