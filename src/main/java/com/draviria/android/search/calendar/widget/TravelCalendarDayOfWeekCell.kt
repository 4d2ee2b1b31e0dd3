/*
 * Holds the rectangle and label of one weekday header cell.
 */
package com.draviria.android.search.calendar.widget

import android.graphics.Rect

class TravelCalendarDayOfWeekCell(val rectangle: Rect, val dayOfWeek: String)
