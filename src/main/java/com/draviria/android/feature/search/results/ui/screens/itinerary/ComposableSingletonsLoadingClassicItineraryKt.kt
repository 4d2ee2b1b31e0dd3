/*
 * Keeps itinerary composables as object fields: three RowScope rows start with Date, and lambda4
 * draws LoadingClassicItinerary.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsLoadingClassicItineraryKt {

    val lambda1: @Composable RowScope.() -> Unit = @Composable {
        Date()
        Place()
    }

    /**
     * Only this row follows Date with Badges; the rows before and after it use Place.
     */
    val lambda2: @Composable RowScope.() -> Unit = @Composable {
        Date()
        Badges()
    }

    val lambda3: @Composable RowScope.() -> Unit = @Composable {
        Date()
        Place()
    }

    val lambda4: @Composable () -> Unit = @Composable {
        LoadingClassicItinerary()
    }
}
