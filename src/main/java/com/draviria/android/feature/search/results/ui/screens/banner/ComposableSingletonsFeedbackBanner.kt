/*
 * Holds the feedback banner's stored composables. These are a title that switches text on a
 * submitted flag, a prompt label and previews of both states.
 */
package com.draviria.android.feature.search.results.ui.screens.banner

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.draviria.android.feature.search.results.ui.R

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text

object `ComposableSingletons$FeedbackBannerKt` {
    /**
     * In the AnimatedContent scope, the Boolean is the state being shown. True picks the submitted
     * title and false the not-submitted one, both in bodyNormalMedium.
     */
    internal var lambda_1: @Composable AnimatedContentScope.(Boolean) -> Unit = { submitted ->
        Text(stringResource(if (submitted) R.string.mobile_search_results_feedback_banner_submitted_title else R.string.mobile_search_results_feedback_banner_not_submitted_title), style = OrbitTheme.typography.bodyNormalMedium)
    }

    /**
     * The RowScope receiver lets this fill a row-shaped content slot.
     */
    internal var lambda_2: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.mobile_search_results_feedback_banner_button_prompt))
    }

    // Preview of the banner before submitting.
    internal var lambda_3: @Composable () -> Unit = {
        FeedbackBanner(false, { })
    }

    // Preview of the banner after submitting.
    internal var lambda_4: @Composable () -> Unit = {
        FeedbackBanner(true, { })
    }
}
