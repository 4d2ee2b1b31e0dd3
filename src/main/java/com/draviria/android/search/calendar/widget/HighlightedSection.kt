/*
 * Holds a date range and label text, from which HighlightSection.create builds a drawable section.
 */
package com.draviria.android.search.calendar.widget

import com.draviria.android.search.travelform.model.DateRange

class HighlightedSection(
    val dateRange: DateRange,
    val label: String
)
