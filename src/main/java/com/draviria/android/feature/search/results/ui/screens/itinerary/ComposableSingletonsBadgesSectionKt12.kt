/*
 * Holds one RowScope composable lambda that shows a Text label built from a localized format
 * string, with a fixed domain name as its only format argument.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.results.ui.R
import kiwi.orbit.compose.ui.controls.Text

internal object ComposableSingletonsBadgesSectionKt12 {
    /**
     * The string is resolved during composition, so the label follows the current resources.
     */
    @JvmField
    val `lambda-7`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                R.string.mobile_search_results_badges_book_on,
                "ryanair.com"
            ),
        )
    }
}
