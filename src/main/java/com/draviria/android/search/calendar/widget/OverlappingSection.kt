/*
 * Declares a CalendarSection kind with no members of its own, built with an optional ColorFilter.
 */
package com.draviria.android.search.calendar.widget

import android.graphics.ColorFilter

class OverlappingSection(
    filter: ColorFilter? = null
) : CalendarSection()
