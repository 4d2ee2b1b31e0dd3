/*
 * Holds shared composable lambdas for the prefilled e-mail form: labels for its two row-scoped
 * buttons, and a preview that renders PrefilledEmailContent with a sample address.
 */
package com.draviria.android.feature.search.results.ui.feedback

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.results.ui.R
import kiwi.orbit.compose.ui.controls.Text

internal object `ComposableSingletons$PrefilledEmailContentKt` {

    /**
     * Agree label; its RowScope receiver means it can only be invoked inside a row scope.
     */
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.mobile_search_results_feedback_modal_button_agree))
    }

    /**
     * Skip label, resolved from string resources in the same way as the agree label.
     */
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.mobile_search_results_feedback_modal_button_skip))
    }

    // Preview content with a sample e-mail and no-op callbacks
    internal val `lambda-3`: @Composable () -> Unit = {
        PrefilledEmailContent(
            "traveller@mail.example",
            {},
            {},
            {}
        )
    }
}
