/*
 * Holds the add-bags banner's pieces as stored composable lambdas. These are the action-button
 * label, a title row that takes the caller's modifier, the body text, and a preview that draws
 * AddBagsBanner with empty callbacks.
 */
package com.draviria.android.feature.search.results.ui.screens.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.results.ui.R

import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.controls.Text

object `ComposableSingletons$AddBagsBannerKt` {
    internal var lambda_1: @Composable () -> Unit = {
        Text(stringResource(R.string.mobile_search_results_add_bags_banner_actionButtonLabel))
    }

    /**
     * The caller's modifier goes straight to the Row, so placement and padding are decided
     * outside. The children are spaced 8 dp apart and centred vertically.
     */
    internal var lambda_2: @Composable (Modifier) -> Unit = { modifier ->
        Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f gives the title all the width left after the fixed 85 dp image, so long
            // text wraps beside the image.
            Text(stringResource(R.string.mobile_search_results_add_bags_banner_title), Modifier.weight(1f))
            Image(Illustrations.CabinBaggage, null, Modifier.width(85.dp))
        }
    }

    internal var lambda_3: @Composable () -> Unit = {
        Text(stringResource(R.string.mobile_search_results_add_bags_banner_content))
    }

    // Preview of the banner with no-op callbacks.
    internal var lambda_4: @Composable () -> Unit = {
        AddBagsBanner({ }, { })
    }
}
