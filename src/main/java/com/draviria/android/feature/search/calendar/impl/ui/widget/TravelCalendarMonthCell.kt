/*
 * Holds a month title, its year, its bounds and its measured title size.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

import android.graphics.Rect

class TravelCalendarMonthCell(val rectangle: Rect, val month: String, val year: Int, val titleWidth: Int, val titleHeight: Int)
