/*
 * Holds, as immutable data, everything the calendar picker shows: which search modes are visible
 * or selected, the departure and arrival tabs, the time-of-stay dialog, button visibility and
 * text, and background styling. Mode is reused by four fields and Tab by both departure and
 * arrival, so changing a nested type affects each of those uses.
 */
package com.draviria.android.feature.search.calendar.impl.ui.viewmodel

import android.graphics.drawable.Drawable
import com.draviria.android.shared.utils.PersistentData
import com.draviria.android.shared.utils.StringValue

/**
 * As a data class, states with equal fields compare equal, and a changed state is made with copy
 * instead of mutation; progressBackground is the only nullable field.
 */
internal data class CalendarPickerVisual(
    val anytimeMode: Mode,
    val arrival: Tab,
    val dateRangeMode: Mode,
    val departure: Tab,
    val exactDateMode: Mode,
    val isAnySelected: Boolean,
    val isCloseButtonVisible: Boolean,
    val isCloseOptionsButtonVisible: Boolean,
    val isSaveButtonVisible: Boolean,
    val saveButtonText: StringValue,
    val timeOfStayDialog: TimeOfStay,
    val timeOfStayMode: Mode,
    val calendarBackgroundColor: Int,
    val progressBackground: Drawable?,
    val isDividerVisible: Boolean,
) : PersistentData {
    data class Tab(
        val background: Int,
        val isVisible: Boolean,
        val labelTextColor: Int,
        val mode: StringValue,
        val selectedModeTextColor: Int,
        val selectedValueTextColor: Int,
        val toggle: StringValue,
        val toggleTextSize: Float,
        val value: StringValue,
    ) : PersistentData

    data class Mode(
        val isVisible: Boolean,
        val isSelected: Boolean,
    ) : PersistentData

    /**
     * min and max are plain Strings, unlike the StringValue used for value.
     */
    data class TimeOfStay(
        val dialogBackgroundColor: Int,
        val editButtonColor: Int,
        val isEditButtonEnabled: Boolean,
        val isEditButtonVisible: Boolean,
        val isVisible: Boolean,
        val max: String,
        val min: String,
        val timeOfStayHandleVisible: Boolean,
        val titleTextColor: Int,
        val titleTextSize: Float,
        val value: StringValue,
        val valueTextColor: Int,
        val valueTextSize: Float
    ) : PersistentData
}
