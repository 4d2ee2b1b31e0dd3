/*
 * Stores a composable that renders the duration picker's header through PickerTitle.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.feature.search.ui.picker.PickerTitle

@Suppress("ktlint")
internal val lambda1ExtractedWithDurationTagPickerScreen: @Composable (() -> Unit) =
    @Composable {
        // The resource id itself is passed, not a string resolved here.
        PickerTitle(titleRes = R.string.mobile_search_tags_duration_header_duration)
    }
