/*
 * Value holding one calendar selection: its date range, label, active flag, whether it may span
 * several days, and its section type.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

import com.draviria.android.feature.search.calendar.api.CalendarSectionType
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarDateRange

internal data class SelectedSection(
    val dateRange: CalendarDateRange,
    val label: String,
    val isActive: Boolean,
    val isIntervalAllowed: Boolean,
    val sectionType: CalendarSectionType
)
