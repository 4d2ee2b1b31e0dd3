/*
 * Holds the future and past booking cards; isEmpty is true only when both lists are empty.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui.visual

import androidx.compose.runtime.Immutable

@Immutable
class SortedBookingsVisuals(
    val future: List<BookingVisual> = emptyList(),
    val past: List<BookingVisual> = emptyList()
) {
    fun isEmpty() = future.isEmpty() && past.isEmpty()
}
