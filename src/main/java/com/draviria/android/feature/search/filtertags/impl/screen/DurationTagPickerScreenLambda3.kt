/*
 * Stores a composable that renders one Text with this feature's "any" duration string.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.filtertags.impl.R
import kiwi.orbit.compose.ui.controls.Text

@Suppress("ktlint")
internal val lambda3ExtractedWithDurationTagPickerScreen:
    @Composable (
        () -> Unit
    ) =
        @Composable { Text(stringResource(R.string.mobile_search_tags_duration_any)) }
