/*
 * Holds one stored composable that draws the close icon with no content description.
 */
package com.draviria.android.feature.search.results.ui.screens.banner

import androidx.compose.runtime.Composable

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon

object `ComposableSingletons$CloseableBannerKt` {
    internal var lambda_1: @Composable () -> Unit = {
        Icon(Icons.Close, contentDescription = null)
    }
}
