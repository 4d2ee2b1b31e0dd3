/*
 * Immutable input holding the fields that SelectSection.create copies into a new SelectSection.
 */
package com.draviria.android.search.calendar.widget

import com.draviria.android.search.travelform.model.DateRange

data class SelectedSection(
    val dateRange: DateRange,
    val label: String,
    val isIntervalAllowed: Boolean,
    val selectedShadow: SelectedShadow
)
