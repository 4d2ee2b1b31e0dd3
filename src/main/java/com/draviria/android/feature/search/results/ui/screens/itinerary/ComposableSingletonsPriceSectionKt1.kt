/*
 * Holds one composable lambda that draws an information icon, then the localized
 * cheaper-than-airline message in the medium body style.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.results.ui.R
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text

internal object ComposableSingletonsPriceSectionKt1 {

    @JvmField
    val lambda1: @Composable () -> Unit = @Composable {
        // With a null contentDescription, accessibility services skip the icon, and the Text after
        // it carries the message.
        Icon(
            Icons.InformationCircle,
            contentDescription = null,
        )
        Text(
            text = stringResource(R.string.mobile_search_results_sector_cheaper_than_airline),
            style = OrbitTheme.typography.bodyNormalMedium,
        )
    }
}
