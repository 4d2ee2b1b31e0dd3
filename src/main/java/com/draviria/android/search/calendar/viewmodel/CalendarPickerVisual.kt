/*
 * Holds the display-ready values for the calendar picker screen: two date tabs, four mode toggles,
 * save and loading flags, and a time-of-stay dialog. CalendarPickerVisualFactory builds it from a
 * CalendarPickerState.
 */
package com.draviria.android.search.calendar.viewmodel

import com.draviria.android.architecture.model.PersistentData

/**
 * Visual representation of [CalendarPickerState]. Contains already formatted values to display.
 */
data class CalendarPickerVisual(
    val isLoadingProgressVisible: Boolean,
    val isAnySelected: Boolean,
    val isSaveButtonVisible: Boolean,
    val departure: Tab,
    val arrival: Tab,
    val exactDateMode: Mode,
    val dateRangeMode: Mode,
    val timeOfStayMode: Mode,
    val anytimeMode: Mode,
    val timeOfStayDialog: TimeOfStay
): PersistentData() {


    /**
     * background holds a color resource id, and toggle holds a chevron string; the factory picks
     * both from whether this tab is selected.
     */
    data class Tab(
        val isVisible: Boolean,
        val background: Int,
        val toggle: String,
        val mode: String,
        val value: String
    ): PersistentData()

    /**
     * A mode toggle can be selected while hidden, because the two flags are derived independently.
     */
    data class Mode(val isVisible: Boolean, val isSelected: Boolean): PersistentData()
    data class TimeOfStay(
        val isEditButtonVisible: Boolean,
        val isVisible: Boolean,
        val min: String,
        val max: String,
        val value: String
    ): PersistentData()
}
