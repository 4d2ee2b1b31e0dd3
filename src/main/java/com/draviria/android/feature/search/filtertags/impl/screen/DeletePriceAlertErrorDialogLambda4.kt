/*
 * Stores a composable that draws the Orbit error illustration at a fixed size.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.illustrations.Illustrations

@Suppress("ktlint")
internal val lambda4ExtractedWithDeletePriceAlertErrorDialog: @Composable (() -> Unit) =
    @Composable {
        // A null contentDescription marks the picture as decorative, so accessibility services
        // skip it.
        Image(
            painter = Illustrations.Error,
            contentDescription = null,
            modifier = Modifier.height(120.dp)
        )
    }
