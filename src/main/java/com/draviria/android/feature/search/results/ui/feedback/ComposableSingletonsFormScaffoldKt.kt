/*
 * Keeps one reusable composable lambda that shows the feedback modal's top bar title.
 */
package com.draviria.android.feature.search.results.ui.feedback

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.results.ui.R
import kiwi.orbit.compose.ui.controls.Text

internal object `ComposableSingletons$FormScaffoldKt` {

    /**
     * The title string is resolved on each composition, so it follows the current configuration.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Text(stringResource(R.string.mobile_search_results_feedback_modal_top_bar_title))
    }
}
