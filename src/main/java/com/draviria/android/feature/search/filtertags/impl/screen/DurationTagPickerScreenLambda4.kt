/*
 * Stores a composable that shows formatLimitHours applied to 0 as a Text, the zero-hour
 * counterpart of the 1-hour label.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.runtime.Composable
import kiwi.orbit.compose.ui.controls.Text

@Suppress("ktlint")
internal val lambda4ExtractedWithDurationTagPickerScreen:
    @Composable (
        () -> Unit
    ) =
        @Composable { Text(formatLimitHours(0)) }
