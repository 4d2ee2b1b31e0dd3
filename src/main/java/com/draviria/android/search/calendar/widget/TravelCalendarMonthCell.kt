/*
 * Holds the rectangle, month label, year and title size of one month header.
 */
package com.draviria.android.search.calendar.widget

import android.graphics.Rect

class TravelCalendarMonthCell(
    val rectangle: Rect, val month: String, val year: Int, val titleWidth: Int, val titleHeight: Int)
