/*
 * Calendar section of stay days, with a direction that picks its gradient colors.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

import com.draviria.android.feature.search.calendar.api.CalendarSectionType

internal class StaySection(val direction: CalendarSectionType) : CalendarSection()
