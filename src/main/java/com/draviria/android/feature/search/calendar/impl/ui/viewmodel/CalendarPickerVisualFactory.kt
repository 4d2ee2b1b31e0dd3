/*
 * Builds a CalendarPickerVisual for the date picker from a CalendarPickerState and a
 * usability-issues flag: visibility flags, display strings, resolved colors and dimensions, and
 * drawable or color resource ids. create is the only entry point and fans out to small private
 * helpers. Each helper reads a few state fields and most branch on the flag to pick between two
 * resource sets. Apart from the ResourcesHelper the factory holds nothing, so every call derives
 * the whole visual from its two arguments; getTimeOfStayDialogValue is also reused to format the
 * departure and return tab values.
 */
package com.draviria.android.feature.search.calendar.impl.ui.viewmodel

import android.graphics.drawable.Drawable
import com.draviria.android.feature.search.calendar.api.CalendarSectionType
import com.draviria.android.feature.search.calendar.api.CalendarTravelStatus
import com.draviria.android.feature.search.calendar.api.ICalendarNavContracts
import com.draviria.android.feature.search.calendar.impl.R
import com.draviria.android.feature.search.calendar.impl.extension.isNotSet
import com.draviria.android.feature.search.calendar.impl.extension.isTts
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.utils.StringValue
import com.draviria.android.shared.utils.datetime.DateStyle
import com.draviria.android.shared.utils.datetime.LocalDateInterval
import com.draviria.android.shared.utils.datetime.formatLocalized
import com.draviria.android.feature.search.base.R as CommonR
import com.draviria.android.orbit.R as OrbitR
import com.draviria.android.shared.base.R as DesignateR
import com.draviria.android.shared.uiview.R as SharedUIviewR

/**
 * Colors, dimensions and the progress drawable are resolved through the injected ResourcesHelper,
 * while tab backgrounds, the dialog background and the calendar background are handed out as raw
 * resource ids for the view to resolve.
 */
internal class CalendarPickerVisualFactory(private val resources: ResourcesHelper) {

    /**
     * The four mode rows share one rule: a row is hidden while time of stay is selected, otherwise
     * it is shown when the selected direction enables that mode, and it is marked selected when
     * selectedCalendarMode equals it. The save button shows unless an "any" choice is active
     * without time of stay; for example isAnySelected true with isTimeOfStaySelected false hides
     * it. The divider is hidden whenever the usability-issues flag is on.
     */
    fun create(state: CalendarPickerState, isAddressUsabilityIssues: Boolean) = CalendarPickerVisual(
        anytimeMode = CalendarPickerVisual.Mode(
            isVisible = !state.isTimeOfStaySelected && state.selectedFlightDirection.isAnytimeEnabled(state),
            isSelected = state.selectedCalendarMode == CalendarMode.ANYTIME
        ),
        arrival = getArrivalTabVisual(state, isAddressUsabilityIssues),
        dateRangeMode = CalendarPickerVisual.Mode(
            isVisible = !state.isTimeOfStaySelected && state.selectedFlightDirection.isDateRangeEnabled(state),
            isSelected = state.selectedCalendarMode == CalendarMode.DATE_RANGE
        ),
        departure = getDepartureTabVisual(state, isAddressUsabilityIssues),
        exactDateMode = CalendarPickerVisual.Mode(
            isVisible = !state.isTimeOfStaySelected && state.selectedFlightDirection.isExactDateEnabled(state),
            isSelected = state.selectedCalendarMode == CalendarMode.EXACT_DATE
        ),
        isAnySelected = state.isAnySelected,
        isCloseButtonVisible = getCloseButtonVisible(state, isAddressUsabilityIssues),
        isCloseOptionsButtonVisible = getCloseOptionsButtonVisible(state, isAddressUsabilityIssues),
        isSaveButtonVisible = !state.isAnySelected || state.isTimeOfStaySelected,
        saveButtonText = getSaveButtonText(state),
        timeOfStayDialog = CalendarPickerVisual.TimeOfStay(
            dialogBackgroundColor = getTimeOfStayDialogBackgroundColor(state, isAddressUsabilityIssues),
            editButtonColor = getTimeOfStayDialogEditButtonColor(state),
            isEditButtonEnabled = isTimeOfStayEnabled(state),
            isEditButtonVisible = getTimeOfStayDialogEditButtonVisible(state),
            isVisible = state.isTimeOfStaySelected,
            max = state.timeOfStayMax.toString(),
            min = state.timeOfStayMin.toString(),
            timeOfStayHandleVisible = getTimeOfStayDialogHandleVisible(state, isAddressUsabilityIssues),
            titleTextColor = getTimeOfStayDialogTitleTextColor(isAddressUsabilityIssues),
            titleTextSize = getTimeOfStayDialogTitleTextSize(isAddressUsabilityIssues),
            value = getTimeOfStayDialogValue(state.timeOfStayStatus),
            valueTextColor = getTimeOfStayDialogValueTextColor(isAddressUsabilityIssues),
            valueTextSize = getTimeOfStayDialogValueTextSize(isAddressUsabilityIssues)
        ),
        timeOfStayMode = CalendarPickerVisual.Mode(
            isVisible = !state.isTimeOfStaySelected && state.selectedFlightDirection.isTimeOfStayEnabled(state),
            isSelected = state.selectedCalendarMode == CalendarMode.TIME_OF_STAY
        ),
        calendarBackgroundColor = getCalendarBackgroundColor(isAddressUsabilityIssues),
        progressBackground = getProgressBackground(isAddressUsabilityIssues),
        isDividerVisible = !isAddressUsabilityIssues
    )

    /**
     * A Specific status formats one date in Calendar style, and a Range wraps its first and last
     * dates in a LocalDateInterval formatted as CalendarRange. A TimeOfStay status becomes a
     * night-count string. A null status yields an empty literal, so a tab shows no text instead of
     * the "not set" label.
     */
    internal fun getTimeOfStayDialogValue(travelStatus: CalendarTravelStatus?): StringValue =
        when (travelStatus) {
            is CalendarTravelStatus.Specific -> StringValue.LiteralString(travelStatus.date.formatLocalized(DateStyle.Calendar))
            is CalendarTravelStatus.Range -> StringValue.LiteralString(LocalDateInterval(travelStatus.firstDate, travelStatus.lastDate).formatLocalized(DateStyle.CalendarRange))
            is CalendarTravelStatus.TimeOfStay -> getTimeOfStayValue(from = travelStatus.from, to = travelStatus.to)
            // Anytime and NotSet are matched by equality rather than by type check, as single
            // objects of the status hierarchy.
            CalendarTravelStatus.Anytime -> StringValue.SimpleString(CommonR.string.form_search_anytime)
            CalendarTravelStatus.NotSet -> StringValue.SimpleString(R.string.mobile_search_calendar_not_set)
            null -> StringValue.LiteralString("")
        }

    /**
     * Returned as a resolved Drawable, unlike the other backgrounds in this class, which are
     * passed on as resource ids.
     */
    private fun getProgressBackground(isAddressUsabilityIssues: Boolean): Drawable? = if (isAddressUsabilityIssues) {
        resources.getDrawable(R.drawable.datepicker_progress_background)
    } else {
        resources.getDrawable(SharedUIviewR.drawable.progress_indeterminate_ink_lighter_background)
    }

    /**
     * With the flag on the dialog value is drawn in blue; without it, in the primary text color.
     */
    private fun getTimeOfStayDialogValueTextColor(isAddressUsabilityIssues: Boolean) = if (isAddressUsabilityIssues) {
        resources.getColor(OrbitR.color.orbit_blue_normal)
    } else {
        resources.getColor(OrbitR.color.orbit_text_primary)
    }

    /**
     * Shown only when no "any" choice is active and at least one of the departure or return
     * statuses passes isTts.
     */
    private fun getTimeOfStayDialogEditButtonVisible(state: CalendarPickerState) = !state.isAnySelected && (state.departureStatus.isTts() || state.returnStatus.isTts())

    /**
     * The flag swaps emphasis between value and title: with it on, the value uses normal size and
     * the title uses title_2; with it off, the value is large and the title is small.
     */
    private fun getTimeOfStayDialogValueTextSize(isAddressUsabilityIssues: Boolean) = if (isAddressUsabilityIssues) {
        resources.getDimension(OrbitR.dimen.orbit_text_normal)
    } else {
        resources.getDimension(OrbitR.dimen.orbit_text_large)
    }

    private fun getTimeOfStayDialogTitleTextColor(isAddressUsabilityIssues: Boolean) = if (isAddressUsabilityIssues) {
        resources.getColor(OrbitR.color.orbit_text_primary)
    } else {
        resources.getColor(OrbitR.color.orbit_text_secondary)
    }

    private fun getTimeOfStayDialogTitleTextSize(isAddressUsabilityIssues: Boolean) = if (isAddressUsabilityIssues) {
        resources.getDimension(OrbitR.dimen.orbit_text_title_2)
    } else {
        resources.getDimension(OrbitR.dimen.orbit_text_small)
    }

    /**
     * Uses the same isTimeOfStayEnabled check that sets isEditButtonEnabled in create, so a
     * disabled edit button is always drawn in cloud_dark and an enabled one in ink_dark.
     */
    private fun getTimeOfStayDialogEditButtonColor(state: CalendarPickerState) = if (isTimeOfStayEnabled(state)) {
        resources.getColor(OrbitR.color.orbit_ink_dark)
    } else {
        resources.getColor(OrbitR.color.orbit_cloud_dark)
    }

    /**
     * Visible when either branch holds. With the flag off, the button shows when no mode option is
     * enabled or time of stay is selected. With the flag on, it shows only for one-way or return
     * calendars that have no options and no time of stay. Example: flag off with time of stay
     * selected gives true; flag on with time of stay selected gives false.
     */
    private fun getCloseButtonVisible(state: CalendarPickerState, isAddressUsabilityIssues: Boolean) =
        getCloseButtonVisibleUsabilityIssuesNotApplied(state, isAddressUsabilityIssues) || getCloseButtonVisibleUsabilityIssuesApplied(state, isAddressUsabilityIssues)

    private fun getCloseButtonVisibleUsabilityIssuesNotApplied(state: CalendarPickerState, isAddressUsabilityIssues: Boolean) =
        !isAddressUsabilityIssues && (!isOptionsEnabled(state.selectedFlightDirection, state) || state.isTimeOfStaySelected)

    private fun getCloseButtonVisibleUsabilityIssuesApplied(state: CalendarPickerState, isAddressUsabilityIssues: Boolean) =
        (isAddressUsabilityIssues && isOneWayOrReturn(state.calendarTypeVisual) && !state.isTimeOfStaySelected && !isOptionsEnabled(state.selectedFlightDirection, state))

    /**
     * With the flag off this is the exact complement of the close button: close needs no options
     * or time of stay, while this needs options and no time of stay, so exactly one of the two
     * shows. With the flag on it is never visible.
     */
    private fun getCloseOptionsButtonVisible(state: CalendarPickerState, isAddressUsabilityIssues: Boolean) = !isAddressUsabilityIssues && !state.isTimeOfStaySelected && isOptionsEnabled(state.selectedFlightDirection, state)

    /**
     * The OneWayOffer source is checked first, so it shows the continue label even when time of
     * stay is selected.
     */
    private fun getSaveButtonText(state: CalendarPickerState) = if (state.source == ICalendarNavContracts.Source.OneWayOffer) {
        StringValue.SimpleString(DesignateR.string.common_continue)
    } else if (state.isTimeOfStaySelected) {
        StringValue.SimpleString(R.string.mobile_search_calendar_button_set_time_of_stay)
    } else {
        StringValue.SimpleString(R.string.mobile_search_calendar_button_set_date)
    }

    /**
     * The 1-and-1 case must be tested before from == to, or a single night would take the plural
     * string. Traces: from 1, to 1 gives the singular string; from 3, to 3 gives the nights string
     * with 3; from 2, to 5 gives the range string with 2 and 5.
     */
    private fun getTimeOfStayValue(from: Int, to: Int): StringValue {
        return if (from == 1 && to == 1) {
            StringValue.SimpleString(CommonR.string.mobile_search_calendar_time_of_stay_night)
        } else if (from == to) {
            StringValue.ParameterizedString(CommonR.string.mobile_search_calendar_time_of_stay_nights, from)
        } else {
            StringValue.ParameterizedString(CommonR.string.mobile_search_calendar_time_of_stay_range, from, to)
        }
    }

    /**
     * The departure tab is hidden only while time of stay is selected. Its label, value and mode
     * colors all treat the tab as highlighted when activeTab is DEPARTURE.
     */
    private fun getDepartureTabVisual(state: CalendarPickerState, isAddressUsabilityIssues: Boolean) = CalendarPickerVisual.Tab(
        isVisible = !state.isTimeOfStaySelected,
        labelTextColor = getLabelTextColor(
            isHighlighted = state.activeTab == CalendarSectionType.DEPARTURE,
            isNotSet = state.departureStatus.isNotSet(),
            isUsabilityIssuesEnabled = isAddressUsabilityIssues
        ),
        background = getDepartureBackground(state, isAddressUsabilityIssues),
        toggle = getToggle(isSelected = state.isDepartureSelected),
        toggleTextSize = getToggleTextSize(isAddressUsabilityIssues),
        value = getTimeOfStayDialogValue(state.departureStatus),
        selectedValueTextColor = getSelectedValueTextColor(
            isHighlighted = state.activeTab == CalendarSectionType.DEPARTURE,
            isNotSet = state.departureStatus.isNotSet(),
            isUsabilityIssuesEnabled = isAddressUsabilityIssues
        ),
        mode = StringValue.SimpleString(state.departureCalendarMode.textId),
        selectedModeTextColor = getSelectedModeTextColor(
            isHighlighted = state.activeTab == CalendarSectionType.DEPARTURE,
            isUsabilityIssuesEnabled = isAddressUsabilityIssues
        )
    )

    /**
     * Unlike departure, this tab also requires isReturnEnabled. Highlighting follows activeTab ==
     * RETURN and the colors read returnStatus.
     */
    private fun getArrivalTabVisual(state: CalendarPickerState, isAddressUsabilityIssues: Boolean) = CalendarPickerVisual.Tab(
        isVisible = !state.isTimeOfStaySelected && state.isReturnEnabled,
        labelTextColor = getLabelTextColor(
            isHighlighted = state.activeTab == CalendarSectionType.RETURN,
            isNotSet = state.returnStatus.isNotSet(),
            isUsabilityIssuesEnabled = isAddressUsabilityIssues
        ),
        background = getArrivalBackground(state, isAddressUsabilityIssues),
        toggle = getToggle(isSelected = state.isReturnSelected),
        toggleTextSize = getToggleTextSize(isAddressUsabilityIssues),
        value = getTimeOfStayDialogValue(state.returnStatus),
        selectedValueTextColor = getSelectedValueTextColor(
            isHighlighted = state.activeTab == CalendarSectionType.RETURN,
            isNotSet = state.returnStatus.isNotSet(),
            isUsabilityIssuesEnabled = isAddressUsabilityIssues
        ),
        mode = StringValue.SimpleString(state.returnCalendarMode.textId),
        selectedModeTextColor = getSelectedModeTextColor(
            isHighlighted = state.activeTab == CalendarSectionType.RETURN,
            isUsabilityIssuesEnabled = isAddressUsabilityIssues
        )
    )

    /**
     * Both branches return Int resource ids, but of different kinds. One-way and return calendars
     * get an outline drawable chosen by the active tab. Other calendar types get a color id that
     * is white when departure is selected or no "any" choice is active.
     */
    private fun getDepartureBackground(state: CalendarPickerState, isAddressUsabilityIssues: Boolean) =
        if (isOneWayOrReturn(state.calendarTypeVisual)) {
            getBackgroundWithBlueBoxOutline(
                isActive = state.activeTab == CalendarSectionType.DEPARTURE,
                isUsabilityIssuesEnabled = isAddressUsabilityIssues
            )
        } else {
            getBackgroundColor(isHighlighted = state.isDepartureSelected || state.isAnySelected.not())
        }

    /**
     * Mirrors getDepartureBackground, keyed on the RETURN tab and isReturnSelected.
     */
    private fun getArrivalBackground(state: CalendarPickerState, isAddressUsabilityIssues: Boolean) =
        if (isOneWayOrReturn(state.calendarTypeVisual)) {
            getBackgroundWithBlueBoxOutline(
                isActive = state.activeTab == CalendarSectionType.RETURN,
                isUsabilityIssuesEnabled = isAddressUsabilityIssues
            )
        } else {
            getBackgroundColor(isHighlighted = state.isReturnSelected || state.isAnySelected.not())
        }

    /**
     * With the flag off only highlighting matters: blue_dark when highlighted, ink_normal
     * otherwise. With the flag on highlighting is ignored and only the set state matters. Example:
     * flag on, highlighted and set gives ink_light.
     */
    private fun getLabelTextColor(isHighlighted: Boolean, isNotSet: Boolean, isUsabilityIssuesEnabled: Boolean): Int {
        return when {
            !isUsabilityIssuesEnabled && isHighlighted -> resources.getColor(OrbitR.color.orbit_blue_dark)
            !isUsabilityIssuesEnabled && !isHighlighted -> resources.getColor(OrbitR.color.orbit_ink_normal)
            isNotSet -> resources.getColor(OrbitR.color.orbit_ink_dark)
            else -> resources.getColor(OrbitR.color.orbit_ink_light)
        }
    }

    /**
     * The branch order matches getLabelTextColor, but with the flag on the shades are inverted: an
     * unset value is ink_light and a set value is ink_dark.
     */
    private fun getSelectedValueTextColor(isHighlighted: Boolean, isNotSet: Boolean, isUsabilityIssuesEnabled: Boolean): Int {
        return when {
            !isUsabilityIssuesEnabled && isHighlighted -> resources.getColor(OrbitR.color.orbit_blue_normal)
            !isUsabilityIssuesEnabled && !isHighlighted -> resources.getColor(OrbitR.color.orbit_ink_dark)
            isNotSet -> resources.getColor(OrbitR.color.orbit_ink_light)
            else -> resources.getColor(OrbitR.color.orbit_ink_dark)
        }
    }

    /**
     * With the flag off every mode label is ink_dark whatever the highlight; with the flag on the
     * highlighted tab turns blue_normal.
     */
    private fun getSelectedModeTextColor(isHighlighted: Boolean, isUsabilityIssuesEnabled: Boolean) =
        when {
            !isUsabilityIssuesEnabled -> resources.getColor(OrbitR.color.orbit_ink_dark)
            isHighlighted -> resources.getColor(OrbitR.color.orbit_blue_normal)
            else -> resources.getColor(OrbitR.color.orbit_ink_light)
        }

    /**
     * Returns an icon-font glyph string rather than a drawable: chevron down when the section is
     * selected, chevron up otherwise.
     */
    private fun getToggle(isSelected: Boolean): StringValue {
        return if (isSelected) {
            StringValue.SimpleString(OrbitR.string.orbit_icon_font_chevron_down)
        } else {
            StringValue.SimpleString(OrbitR.string.orbit_icon_font_chevron_up)
        }
    }

    /**
     * With the flag on the chevron glyph uses title_1 size; with it off, small size.
     */
    private fun getToggleTextSize(isAddressUsabilityIssues: Boolean) = if (isAddressUsabilityIssues) {
        resources.getDimension(OrbitR.dimen.orbit_text_title_1)
    } else {
        resources.getDimension(OrbitR.dimen.orbit_text_small)
    }

    /**
     * Time of stay is editable when the return tab is active or the calendar type is NOMAD,
     * whichever tab is active.
     */
    private fun isTimeOfStayEnabled(state: CalendarPickerState) = state.activeTab == CalendarSectionType.RETURN || state.calendarTypeVisual == CalendarTypeVisual.NOMAD

    /**
     * True when the direction enables any of the four modes. These are the same four checks that
     * drive the mode rows' visibility in create, so it is true exactly when a mode row could
     * appear.
     */
    private fun isOptionsEnabled(selectedFlightDirection: CalendarDirectionVisual, state: CalendarPickerState) =
        selectedFlightDirection.isExactDateEnabled(state) ||
                selectedFlightDirection.isDateRangeEnabled(state) ||
                selectedFlightDirection.isTimeOfStayEnabled(state) ||
                selectedFlightDirection.isAnytimeEnabled(state)

    /**
     * Every other calendar type, including NOMAD, takes the plain color backgrounds and is
     * excluded from the handle and the usability close-button branch.
     */
    private fun isOneWayOrReturn(calendarTypeVisual: CalendarTypeVisual) = calendarTypeVisual == CalendarTypeVisual.RETURN || calendarTypeVisual == CalendarTypeVisual.ONE_WAY

    /**
     * The dialog background is a drawable id: the rounded-corner variant whenever the handle is
     * shown, the plain one otherwise.
     */
    private fun getTimeOfStayDialogBackgroundColor(state: CalendarPickerState, isAddressUsabilityIssues: Boolean) =
        if (getTimeOfStayDialogHandleVisible(state, isAddressUsabilityIssues)) {
            R.drawable.datepicker_dialog_time_of_stay_background_round_conners
        } else {
            R.drawable.datepicker_dialog_time_of_stay_background
        }

    /**
     * All three conditions must hold: time of stay selected, flag on, and a one-way or return
     * calendar.
     */
    private fun getTimeOfStayDialogHandleVisible(state: CalendarPickerState, isAddressUsabilityIssues: Boolean) =
        state.isTimeOfStaySelected && isAddressUsabilityIssues && isOneWayOrReturn(state.calendarTypeVisual)

    /**
     * Returns a color resource id, not a resolved color.
     */
    private fun getBackgroundColor(isHighlighted: Boolean) = if (isHighlighted) {
        OrbitR.color.orbit_white
    } else {
        OrbitR.color.orbit_cloud_light
    }

    /**
     * Covers all four combinations of the two flags. The else branch is reached only with the flag
     * on and the tab inactive.
     */
    private fun getBackgroundWithBlueBoxOutline(isActive: Boolean, isUsabilityIssuesEnabled: Boolean) =
        when {
            !isUsabilityIssuesEnabled && isActive -> R.drawable.datepicker_dialog_tab_active
            !isUsabilityIssuesEnabled && isActive.not() -> R.drawable.datepicker_dialog_tab
            isUsabilityIssuesEnabled && isActive -> R.drawable.datepicker_dialog_tab_active_with_background
            else -> R.drawable.datepicker_dialog_tab_active_without_background
        }

    /**
     * The calendar background is white under the flag and cloud_light otherwise, returned as a
     * color id.
     */
    private fun getCalendarBackgroundColor(isAddressUsabilityIssues: Boolean) = if (isAddressUsabilityIssues) {
        OrbitR.color.orbit_white
    } else {
        OrbitR.color.orbit_cloud_light
    }

}
