/*
 * Keeps the feedback prompt's composable lambdas as single shared values: two button labels that
 * draw localized text from string resources inside a row, and one screen instance with no-op
 * callbacks.
 */
package com.draviria.android.feature.profile.impl.ui.feedbackprompt

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.profile.impl.R
import kiwi.orbit.compose.ui.controls.Text

internal object ComposableSingletonsFeedbackPromptScreen {
    // Content of the "not a fan" secondary button
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.mobile_contextual_modal_feedback_button_not_a_fan))
    }

    // Content of the "love it" primary subtle button
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.mobile_contextual_modal_feedback_button_love_it))
    }

    /**
     * Renders the screen with empty onNavigateBack and onAction callbacks, so taps in this
     * instance do nothing.
     */
    internal val lambda_3: @Composable () -> Unit = {
        FeedbackPromptScreen(
            onNavigateBack = {},
            onAction = {}
        )
    }
}
