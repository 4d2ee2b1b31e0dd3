/*
 * Holds a weekday label and the rectangle it is drawn in.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

import android.graphics.Rect

class TravelCalendarDayOfWeekCell(val rectangle: Rect, val dayOfWeek: String)
