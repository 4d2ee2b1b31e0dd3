/*
 * Holds fixed composable lambdas for the feedback screen: one empty, two text labels read from
 * string resources, and two that render FeedbackScreen with fixed sample input.
 */
package com.draviria.android.feature.profile.impl.ui.feedback

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.profile.impl.R
import kiwi.orbit.compose.ui.controls.Text

internal object ComposableSingletonsFeedbackScreenKt {
    internal val `lambda_1`: @Composable () -> Unit = {}

    internal val `lambda_2`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.mobile_profile_feedback_text_value_feedback))
    }

    /**
     * Declared with a RowScope receiver, so it runs inside a Row's content scope.
     */
    internal val `lambda_3`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.mobile_profile_feedback_button_submit))
    }

    /**
     * Renders the screen with filled-in feedback, no error and callbacks that do nothing.
     */
    private val `lambda_4`: @Composable () -> Unit = {
        FeedbackScreen(paddingValues = PaddingValues(),
            feedback = "I love your app!",
            error = null,
            onFeedbackChanged = {},
            onSubmitClicked = {})
    }

    /**
     * Renders the screen with empty feedback and an error message; callbacks do nothing.
     */
    private val `lambda_5`: @Composable () -> Unit = {
        FeedbackScreen(paddingValues = PaddingValues(),
            feedback = "",
            error = "Please fill out this field.",
            onFeedbackChanged = {},
            onSubmitClicked = {})
    }
}
