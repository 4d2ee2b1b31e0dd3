/*
 * A primary send button with a send icon, composed within an animated-visibility scope; each tap
 * calls onSendQuery.
 */
package com.draviria.android.feature.faqchat.impl.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Icon

@Composable
private fun AnimatedVisibilityScope.SendQueryButton(
    onSendQuery: () -> Unit
) {
    // The test tag gives UI tests a fixed handle, and the 16dp start padding spaces the button
    // from content before it.
    ButtonPrimary(
        onClick = onSendQuery,
        modifier = Modifier
            .testTag("faq_chat_screen_send_button")
            .padding(start = 16.dp),
    ) {
        // contentDescription is null, so the icon itself gives accessibility services no label.
        Icon(Icons.Send, contentDescription = null)
    }
}
