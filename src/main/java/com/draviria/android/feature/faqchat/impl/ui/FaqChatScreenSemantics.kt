/*
 * A semantics block that sets testTagsAsResourceId, so Compose test tags in the node it is applied
 * to and its descendants appear as resource IDs to UI testing tools.
 */
package com.draviria.android.feature.faqchat.impl.ui

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
private object FaqChatScreenSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
