/*
 * Asks for the next page once scrolling nears the list's end.
 */
package com.draviria.android.feature.search.results.ui.screens.controls

fun paging(size: Int, scrollPosition: Int, onNextPageRequired: () -> Unit) {
    val scrollPositionFromEnd = size - scrollPosition - 1
    val trigger = 6.toDouble()

    // Size 20 and position 13 give 6 from the end, which triggers the request.
    if (scrollPositionFromEnd <= Math.rint(trigger).toInt()) {
        onNextPageRequired()
    }
}
