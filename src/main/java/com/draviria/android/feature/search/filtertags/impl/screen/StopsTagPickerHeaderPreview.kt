/*
 * Shows only the stops picker header, drawn by PickerTitle from the number-of-stops string
 * resource, with no options below it.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.runtime.Composable

import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.feature.search.ui.picker.PickerTitle

internal val StopsTagPickerHeaderPreview: @Composable () -> Unit = {
    PickerTitle(R.string.mobile_search_tags_stops_header_number_of_stops)
}
