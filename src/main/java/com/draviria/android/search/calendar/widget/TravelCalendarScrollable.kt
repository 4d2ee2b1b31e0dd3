/*
 * Defines the contract for a calendar scroll container: border edges, coordinate conversion,
 * touch-scroll toggling and animated scrolling.
 */
package com.draviria.android.search.calendar.widget

interface TravelCalendarScrollable {

    fun getTopScrollBorder(): Int

    fun getBottomScrollBorder(): Int

    fun getVerticalPosition(rawY: Int): Int

    fun setScrollEnabled(enabled: Boolean)

    fun scrollTo(position: Int)

    fun scrollUp()

    fun scrollDown()

    fun stopScrolling()
}
