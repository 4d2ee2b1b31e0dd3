/*
 * Stores a reassignable composable that shows FeedbackSection with fixed sample text and an empty
 * callback.
 */
package com.draviria.android.feature.notification.settings.impl.ui

import androidx.compose.runtime.Composable

var feedbackSectionLambda1: @Composable (() -> Unit) = {
    FeedbackSection("Email notifications on") {}
}
