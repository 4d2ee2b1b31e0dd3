/*
 * Wraps NotificationMessagesScreenPreviewContent as a parameterless composable lambda value.
 */
package com.draviria.android.feature.messages.impl.ui.notification

import androidx.compose.runtime.Composable

internal val previewLambda: @Composable () -> Unit = {
    NotificationMessagesScreenPreviewContent()
}
