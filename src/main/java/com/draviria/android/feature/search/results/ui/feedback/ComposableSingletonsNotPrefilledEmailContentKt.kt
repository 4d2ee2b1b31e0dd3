/*
 * Holds shared composable lambdas for the e-mail form that starts empty: a placeholder label, and
 * a preview that renders NotPrefilledEmailContent with stub callbacks.
 */
package com.draviria.android.feature.search.results.ui.feedback

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.results.ui.R
import kiwi.orbit.compose.ui.controls.Text

internal object `ComposableSingletons$NotPrefilledEmailContentKt` {

    /**
     * Placeholder text for the e-mail field, read from string resources on each composition.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Text(stringResource(R.string.mobile_search_results_feedback_modal_email_placeholder))
    }

    // Preview content with no-op callbacks and every e-mail accepted as valid
    internal val `lambda-2`: @Composable () -> Unit = {
        NotPrefilledEmailContent(
            {},
            {},
            { true },
            {}
        )
    }
}
