/*
 * Date range plus label text, turned into a HighlightSection by create.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarDateRange

class HighlightedSection(
    val dateRange: CalendarDateRange,
    val label: String
)
