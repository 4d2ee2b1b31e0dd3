/*
 * Holds one shared composable lambda, run inside a RowScope, that draws the Icons.BaggageChecked20
 * icon with a null content description.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon

internal object ComposableSingletonsBadgesSectionKt10 {
    @JvmField
    val `lambda-5`: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.BaggageChecked20,
            contentDescription = null,
        )
    }
}
