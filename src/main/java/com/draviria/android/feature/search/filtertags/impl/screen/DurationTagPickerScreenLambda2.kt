/*
 * Stores a composable that shows, as a Text, what formatLimitHours returns for 1.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.runtime.Composable
import kiwi.orbit.compose.ui.controls.Text

@Suppress("ktlint")
internal val lambda2ExtractedWithDurationTagPickerScreen:
    @Composable (
        () -> Unit
    ) =
        @Composable { Text(formatLimitHours(1)) }
