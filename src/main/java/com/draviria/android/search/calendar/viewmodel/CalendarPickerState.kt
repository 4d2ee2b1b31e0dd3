/*
 * Holds the mutable state of a calendar picker for one sector of a travel search. On construction,
 * init derives the departure and return statuses from the passed statuses or the sector's own:
 * past dates are shifted forward and anytime becomes not-set. The calendar modes are then derived
 * from those statuses. Callers mutate the selection, dialog and time-of-stay fields directly. When
 * the user switches mode, getNewDepartureStatus or getNewReturnStatus first remembers the current
 * date or time-of-stay status per side, so switching back restores it, and then builds the status
 * for the new mode.
 */
package com.draviria.android.search.calendar.viewmodel

import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.search.calendar.viewmodel.CalendarModeVisual.ANYTIME
import com.draviria.android.search.calendar.viewmodel.CalendarModeVisual.DATE_RANGE
import com.draviria.android.search.calendar.viewmodel.CalendarModeVisual.EXACT_DATE
import com.draviria.android.search.calendar.viewmodel.CalendarModeVisual.TIME_OF_STAY
import com.draviria.android.search.calendar.viewmodel.CalendarTypeVisual.CAR
import com.draviria.android.search.calendar.viewmodel.CalendarTypeVisual.MULTI_CITY
import com.draviria.android.search.calendar.viewmodel.CalendarTypeVisual.NOMAD
import com.draviria.android.search.calendar.viewmodel.CalendarTypeVisual.ONE_WAY
import com.draviria.android.search.calendar.viewmodel.CalendarTypeVisual.RETURN
import com.draviria.android.search.calendar.viewmodel.CalendarTypeVisual.ROOM
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelParamsSector
import com.draviria.android.search.travelform.model.TravelStatus
import com.draviria.android.search.utils.Clock
import com.evtevia.skypicker.extension.millis
import com.evtevia.skypicker.extension.toLocalDate
import com.evtevia.skypicker.logging.event.model.enums.Source

/**
 * departureStatus is a var because init replaces the passed value with a normalised one;
 * returnPassedStatus keeps the raw return input, which may be null.
 */
class CalendarPickerState(
    val clock: Clock,
    val calendarType: CalendarTypeVisual,
    val travelParams: TravelParams,
    val sectorIndex: Int,
    val isDepartureDestination: Boolean,
    val isFinalDestination: Boolean,
    val source: Source,
    var departureStatus: TravelStatus,
    val returnPassedStatus: TravelStatus? = null
) : PersistentData() {

    companion object {
        fun create(
            clock: Clock,
            arguments: CalendarPickerViewModel.Arguments
        ) = CalendarPickerState(
            clock = clock,
            calendarType = arguments.calendarType,
            travelParams = arguments.travelParams,
            sectorIndex = arguments.sectorIndex,
            isDepartureDestination = arguments.isDepartureDestination,
            isFinalDestination = arguments.isFinalDestination,
            source = arguments.source,
            departureStatus = arguments.departureStatus,
            returnPassedStatus = arguments.returnStatus
        )

        /**
         * Days added to the departure's last date to propose a return date when neither a
         * remembered nor a default date status exists.
         */
        private const val DEPARTURE_RETURN_FALLBACK_STAY = 7
    }

    var isDepartureSelected = false

    var isReturnSelected = false

    var selectionIndex = 0

    var isCalendarScrolled = false

    var isLoading = false

    var selectedFlightDirection = CalendarDirectionVisual.NONE

    var selectedCalendarMode = CalendarModeVisual.ANYTIME

    private var rememberedDepartureStatus = RememberedStatus()

    private var rememberedReturnStatus = RememberedStatus()

    var isDialogOpened = false

    /**
     * Properties are initialised in declaration order, so isEnabled receives this state before
     * init has assigned returnStatus and the calendar modes; both flags are computed once.
     */
    val isDepartureEnabled = calendarType.departure.isEnabled(this)

    val isReturnEnabled = calendarType.arrival.isEnabled(this)

    var isTimeOfStaySelected = false

    /**
     * returnStatus and the two calendar modes below have no initialiser and are assigned only in
     * init.
     */
    var returnStatus: TravelStatus

    var departureCalendarMode: CalendarModeVisual

    var returnCalendarMode: CalendarModeVisual

    var timeOfStayMin = 0

    var timeOfStayMax = 0

    var timeOfStayStatus: TravelStatus? = null

    init {
        // sectorIndex must be a valid index here, because list indexing throws, unlike the sector
        // getter below, which falls back to an empty sector.
        val sector = travelParams.sectors[sectorIndex]
        departureStatus = setupDepartureStatus(
            inputStatus = departureStatus,
            sectorToModify = sector
        )
        returnStatus = setupReturnStatus(
            inputStatus = returnPassedStatus,
            sectorToModify = sector
        )
        // Modes are derived after normalisation, so a not-set status yields whatever mode
        // CalendarModeVisual.create maps it to, never the original anytime.
        departureCalendarMode = CalendarModeVisual.create(departureStatus)
        returnCalendarMode = CalendarModeVisual.create(returnStatus)
    }

    val sector get() = travelParams.sectors.getOrNull(sectorIndex) ?: TravelParamsSector()

    /**
     * Opens the dialog automatically only once per state, and never for a sector the user has
     * already edited.
     */
    val shouldBeDialogOpened: Boolean
        get() = calendarType.isDialogPreOpened
            && !isDialogOpened
            && !sector.isEdited

    val isDepartureIntervalAllowed: Boolean
        get() = departureCalendarMode == CalendarModeVisual.DATE_RANGE

    val canSelectDepartureDate: Boolean
        get() = departureStatus.isDate || departureStatus.isNotSet

    val isReturnIntervalAllowed: Boolean
        get() = returnCalendarMode == CalendarModeVisual.DATE_RANGE

    val canSelectReturnDate: Boolean
        get() = returnStatus.isDate || returnStatus.isNotSet

    val isAnySelected: Boolean
        get() = isDepartureSelected || isReturnSelected

    /**
     * One-way scrolls to the departure's first date. Return, car and room calendars scroll to the
     * return's first date, or to the departure's last date if the return has none.
     */
    val scrollTimestamp: Long
        get() = when (calendarType) {
            ONE_WAY -> departureStatus.firstDate
            RETURN, CAR, ROOM ->
                returnStatus.firstDateOrNull ?: departureStatus.lastDate
            MULTI_CITY, NOMAD -> getMultiSectorScrollTimestamp()
        }

    /**
     * Runs positive or negative with this state as receiver, depending on which side is selected;
     * the default negative does nothing.
     */
    fun onDeparture(
        positive: CalendarPickerState.() -> Unit,
        negative: CalendarPickerState.() -> Unit = {}
    ) = if (isDepartureSelected) {
        positive(this)
    } else {
        negative(this)
    }

    fun onReturn(
        positive: CalendarPickerState.() -> Unit,
        negative: CalendarPickerState.() -> Unit = {}
    ) = if (isReturnSelected) {
        positive(this)
    } else {
        negative(this)
    }

    fun getNewDepartureStatus(newMode: CalendarModeVisual): TravelStatus {
        // The current status is stored before it is replaced, so a later switch back to a date or
        // time-of-stay mode restores it instead of the default.
        rememberedDepartureStatus.remember(departureStatus)
        return getNewStatus(
            newMode = newMode,
            oldStatus = departureStatus,
            defaultStatus = calendarType.departure.getInitialStatus(clock),
            rememberedStatus = rememberedDepartureStatus
        )
    }

    fun getNewReturnStatus(newMode: CalendarModeVisual): TravelStatus {
        rememberedReturnStatus.remember(returnStatus)
        rememberedReturnStatus.dateStatus?.let {
            // A remembered return date ending before the departure's last date is dropped so a
            // restore cannot put the return before the departure; for example, a remembered return
            // on day 10 with a departure now ending on day 12 is discarded.
            if (it.lastDate < departureStatus.lastDate) {
                rememberedReturnStatus.dateStatus = null
            }
        }
        return getNewStatus(
            newMode = newMode,
            oldStatus = returnStatus,
            defaultStatus = calendarType.arrival.getInitialStatus(clock),
            rememberedStatus = rememberedReturnStatus
        )
    }

    private fun setupDepartureStatus(
        inputStatus: TravelStatus,
        sectorToModify: TravelParamsSector
    ): TravelStatus {
        val nowMillis = clock.nowMillis()
        var status = inputStatus
        // An anytime input defers to the sector's departure status; if that is also anytime, the
        // branch below turns it into not-set.
        if (status.isAnytime) {
            status = sectorToModify.departureStatus
        }
        status = if (status.isPastDate(nowMillis)) {
            TravelStatus.shiftDateFromPast(nowMillis, status)
        } else if (status.isAnytime) {
            TravelStatus.notSet()
        } else {
            status
        }
        return status
    }

    private fun setupReturnStatus(
        inputStatus: TravelStatus?,
        sectorToModify: TravelParamsSector
    ): TravelStatus {
        val nowMillis = clock.nowMillis()
        // Falls back from the passed status to the sector's return status, then to the calendar
        // type's initial arrival status.
        var status = inputStatus ?: sectorToModify.returnStatus
        if (status == null) {
            status = calendarType.arrival.getInitialStatus(clock)
        }
        status = if (status.isPastDate(nowMillis)) {
            TravelStatus.shiftDateFromPast(nowMillis, status)
        } else if (status.isAnytime) {
            TravelStatus.notSet()
        } else {
            status
        }
        return status
    }

    // Nearest dated sector up to the current one, otherwise the first dated sector after it.
    private fun getMultiSectorScrollTimestamp(): Long {
        // Returns 0L when no sector has a dated departure. For sectors [date, anytime, date] with
        // sectorIndex 1, sector 0 is used.
        return travelParams.sectors.filterIndexed { index, _ ->
            index <= sectorIndex
        }.lastOrNull { sector ->
            sector.departureStatus.isDate
        }.run {
            this ?: travelParams.sectors.filterIndexed { index, _ ->
                index > sectorIndex
            }.firstOrNull { sector ->
                sector.departureStatus.isDate
            }
        }?.departureStatus?.firstDate ?: 0L
    }

    private fun getNewStatus(
        newMode: CalendarModeVisual,
        oldStatus: TravelStatus,
        defaultStatus: TravelStatus,
        rememberedStatus: RememberedStatus
    ): TravelStatus {
        var status = oldStatus
        // Date statuses are converted in place between exact and range form. Non-date statuses
        // take the remembered or fallback date. Any mode not matched below returns oldStatus
        // unchanged.
        if (status.isDate && newMode == EXACT_DATE) {
            status = status.toExactDateStatus()
        } else if (status.isDate && newMode == DATE_RANGE) {
            status = status.toDateRangeStatus()
        } else if (status.isNotDate && newMode == EXACT_DATE) {
            status = getRememberedDateStatus(rememberedStatus.dateStatus, defaultStatus)
                .toExactDateStatus()
        } else if (status.isNotDate && newMode == DATE_RANGE) {
            status = getRememberedDateStatus(rememberedStatus.dateStatus, defaultStatus)
                .toDateRangeStatus()
        } else if (newMode == TIME_OF_STAY) {
            // Reached for any old status, including one that already is time-of-stay; remember has
            // just stored that one, so it is returned as is.
            status = getRememberedTimeOfStayStatus(rememberedStatus.timeOfStayStatus, defaultStatus)
        } else if (newMode == ANYTIME) {
            status = TravelStatus.anytime()
        }
        return status
    }

    private fun RememberedStatus.remember(oldStatus: TravelStatus) {
        // Only date and time-of-stay statuses are stored, so switching through anytime or not-set
        // keeps the earlier memories.
        if (oldStatus.isDate) {
            dateStatus = oldStatus
        } else if (oldStatus.isTts) {
            timeOfStayStatus = oldStatus
        }
    }

    private fun getRememberedDateStatus(
        rememberedStatus: TravelStatus?,
        defaultStatus: TravelStatus
    ): TravelStatus {
        val departureLastDate = departureStatus.dates?.lastDate
        // Fallback order: the remembered status, then the default if it is a date, then the
        // departure's last date plus the fallback stay when return is enabled, and finally today.
        // For example, a departure ending on day 3 proposes day 10.
        return rememberedStatus ?: if (defaultStatus.isDate) {
            defaultStatus
        } else if (isReturnEnabled && departureLastDate != null) {
            val returnDate = departureLastDate.toLocalDate()
                .plusDays(DEPARTURE_RETURN_FALLBACK_STAY)
            TravelStatus.date(returnDate.millis)
        } else {
            TravelStatus.date(clock.nowMillis())
        }
    }

    private fun getRememberedTimeOfStayStatus(
        rememberedStatus: TravelStatus? = null,
        defaultStatus: TravelStatus
    ) = rememberedStatus ?: if (defaultStatus.isTts) defaultStatus else TravelStatus.defaultTimeOfStay()

    /**
     * One instance exists per side; each keeps the last date status and the last time-of-stay
     * status independently.
     */
    private data class RememberedStatus(
        var dateStatus: TravelStatus? = null,
        var timeOfStayStatus: TravelStatus? = null
    ) : PersistentData()

}
