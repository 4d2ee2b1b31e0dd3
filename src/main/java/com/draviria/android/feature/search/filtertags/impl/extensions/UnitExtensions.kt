/*
 * Turns a zero-based weekday index into the short localized weekday name for the device's default
 * locale.
 */
package com.draviria.android.feature.search.filtertags.impl.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import java.text.DateFormatSymbols
import java.util.Locale

@Composable
internal fun formatShortDayName(index: Int): String {
    val context = LocalContext.current
    val symbols = DateFormatSymbols(Locale.getDefault())
    // The shortWeekdays array is indexed by Calendar day constants starting at 1, so index 0
    // yields Sunday's short name and index 6 yields Saturday's.
    return symbols.shortWeekdays[index + 1]
}
