/*
 * Shows a generic "something went wrong" dialog for FAQ chat, with one full-width primary button
 * and no state of its own.
 */
package com.draviria.android.feature.faqchat.impl.ui.error

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Dialog

@Composable
fun FaqChatErrorDialog(
    onDismiss: () -> Unit
) {
    // The same onDismiss serves both the button click and the dialog dismissal, so the caller
    // hides the dialog by no longer composing it.
    Dialog(
        onDismiss = onDismiss,
        title = ComposableSingletonsFaqChatErrorDialogKt.`lambda-1`,
        textContent = ComposableSingletonsFaqChatErrorDialogKt.`lambda-2`,
        primaryAction = {
            ButtonPrimary(
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth(),
                content = ComposableSingletonsFaqChatErrorDialogKt.`lambda-3`,
            )
        },
        illustration = ComposableSingletonsFaqChatErrorDialogKt.`lambda-4`,
    )
}
