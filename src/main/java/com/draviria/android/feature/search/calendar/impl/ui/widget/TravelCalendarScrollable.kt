/*
 * Contract for a vertically scrolling calendar container: position mapping, direct and animated
 * scrolling, a touch toggle and scroll borders.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

interface TravelCalendarScrollable {
    fun getVerticalPosition(y: Int): Int
    fun scrollTo(y: Int)
    fun scrollUp()
    fun scrollDown()
    fun stopScrolling()
    fun setScrollEnabled(enabled: Boolean)

    val topScrollBorder: Int
    val bottomScrollBorder: Int
}
