/*
 * Holds the mutable state of a travel-search date picker: departure and return statuses, their
 * calendar modes, selection flags and time-of-stay values. `create` builds it from navigation
 * arguments, and `setup` then normalizes both statuses against the chosen `TravelParams` sector
 * and today's date from `clock`. When the user switches a mode, `getNewDepartureStatus` and
 * `getNewReturnStatus` first store the current status in a `RememberedStatus`, so an earlier value
 * can be restored later. `getScrollDate` picks the date the calendar opens at, based on
 * `calendarTypeVisual`. The class also serves as the state for `OnSelectedDaysUseCase` and
 * `LoadCalendarPricesFacade`, and it is `Serializable`.
 */
package com.draviria.android.feature.search.calendar.impl.ui.viewmodel

import com.draviria.android.feature.search.base.utils.Clock
import com.draviria.android.feature.search.calendar.api.CalendarPickerArguments
import com.draviria.android.feature.search.calendar.api.CalendarSectionType
import com.draviria.android.feature.search.calendar.api.CalendarTravelStatus
import com.draviria.android.feature.search.calendar.api.ICalendarNavContracts
import com.draviria.android.feature.search.calendar.api.firstDateOrNull
import com.draviria.android.feature.search.calendar.api.isAnytime
import com.draviria.android.feature.search.calendar.api.isDate
import com.draviria.android.feature.search.calendar.api.toCalendarTravelStatus
import com.draviria.android.feature.search.calendar.impl.extension.getSector
import com.draviria.android.feature.search.calendar.impl.extension.getTravelStatus
import com.draviria.android.feature.search.calendar.impl.extension.isNotDate
import com.draviria.android.feature.search.calendar.impl.extension.isNotSet
import com.draviria.android.feature.search.calendar.impl.extension.isPastDate
import com.draviria.android.feature.search.calendar.impl.extension.lastDateOrNull
import com.draviria.android.feature.search.calendar.impl.extension.shiftDateFromPast
import com.draviria.android.feature.search.calendar.impl.extension.toCalendarTypeVisual
import com.draviria.android.feature.search.calendar.impl.extension.validateReturnDateStatus
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.shared.utils.extension.toLocalDate
import java.io.Serializable
import org.joda.time.Instant
import org.joda.time.LocalDate

/**
 * `returnPassedStatus` is nullable; when it is null, `setup` falls back to the sector's return
 * status and then to the calendar type's initial status. `departureStatus` as passed in is only
 * provisional until `setup` normalizes it.
 */
@Suppress("LongParameterList")
internal class CalendarPickerState(
    override var activeTab: CalendarSectionType,
    private val clock: Clock,
    val calendarTypeVisual: CalendarTypeVisual,
    isDepartureDestination: Boolean,
    isFinalDestination: Boolean,
    val source: ICalendarNavContracts.Source,
    override var departureStatus: CalendarTravelStatus,
    private val returnPassedStatus: CalendarTravelStatus?,
    override var sectionType: CalendarSectionType,
) : OnSelectedDaysUseCase.State, LoadCalendarPricesFacade.State, Serializable {

    /**
     * The constructor flag is copied into a `var` so it can be changed after construction.
     */
    var isDepartureDestination = isDepartureDestination

    var isFinalDestination = isFinalDestination

    var selectedFlightDirection = CalendarDirectionVisual.NONE

    var selectedCalendarMode = CalendarMode.ANYTIME

    private val isDepartureEnabled = calendarTypeVisual.departure.isEnabled(this)

    override var departureCalendarMode = CalendarMode.ANYTIME

    /**
     * Evaluated once, during construction; later state changes do not update it. Both
     * `getNewDepartureStatus` and `getNewReturnStatus` pass it into `getTravelStatus`.
     */
    override val isReturnEnabled: Boolean = calendarTypeVisual.arrival.isEnabled(this)

    /**
     * Stays `NotSet` until `setup` replaces it.
     */
    override var returnStatus: CalendarTravelStatus = CalendarTravelStatus.NotSet

    /**
     * Like `departureCalendarMode`, this stays at `ANYTIME` until `setup` derives it from the
     * normalized status.
     */
    override var returnCalendarMode = CalendarMode.ANYTIME

    /**
     * Stores the status held before the last mode switch, so switching back can restore it. It is
     * read by `getRememberedDepartureStatus`.
     */
    private val rememberedDepartureStatus = RememberedStatus()

    private val rememberedReturnStatus = RememberedStatus()

    var timeOfStayStatus: CalendarTravelStatus? = null

    var timeOfStayMin = 0

    var timeOfStayMax = 0

    var pickerDisplayedAt: Instant? = null

    var isDepartureSelected = false

    var isReturnSelected = false

    var isCalendarScrolled = false

    var isTimeOfStaySelected = false

    var isDialogOpened = false

    val isAnySelected
        get() = isDepartureSelected || isReturnSelected

    val isDepartureIntervalAllowed
        get() = departureCalendarMode == CalendarMode.DATE_RANGE

    /**
     * A date can be picked only when the status is already a date or is not set; every other
     * status kind blocks direct day selection.
     */
    override val canSelectDepartureDate: Boolean
        get() = departureStatus.isDate() || departureStatus.isNotSet()

    val isReturnIntervalAllowed
        get() = returnCalendarMode == CalendarMode.DATE_RANGE

    override val canSelectReturnDate: Boolean
        get() = returnStatus.isDate() || returnStatus.isNotSet()

    /**
     * Assigns both statuses first, then derives the modes from the normalized values, so the modes
     * always match the statuses. `sectors[sectorIndex]` throws if the index is out of range. The
     * return status is rebuilt from `returnPassedStatus` on each call, not from the current
     * `returnStatus`.
     */
    fun setup(
        travelParams: TravelParams,
        sectorIndex: Int
    ) {
        val sector = travelParams.sectors[sectorIndex]
        departureStatus = setupDepartureStatus(departureStatus, sector, travelParams.isNomad)
        returnStatus = setupReturnStatus(returnPassedStatus, sector)

        departureCalendarMode = CalendarMode.create(departureStatus)
        returnCalendarMode = CalendarMode.create(returnStatus)
    }

    /**
     * True only when the calendar type pre-opens the dialog, the dialog has not been opened yet,
     * and the sector has not been edited.
     */
    fun shouldBeDialogOpened(travelParams: TravelParams, sectorIndex: Int) =
        calendarTypeVisual.isDialogPreOpened &&
            !isDialogOpened &&
            !travelParams.getSector(sectorIndex).isEdited

    fun getNewDepartureStatus(
        newMode: CalendarMode,
        defaultDate: LocalDate
    ): CalendarTravelStatus {
        // The remember step must come before `getTravelStatus`, because that call reads
        // `rememberedDepartureStatus` and needs the status being replaced. `departureStatus` is
        // passed twice: once as the current status and once as the departure reference.
        rememberedDepartureStatus.remember(departureStatus)
        return newMode.getTravelStatus(
            departureStatus,
            calendarTypeVisual.departure.getInitialStatus.invoke(clock),
            rememberedDepartureStatus,
            departureStatus,
            isReturnEnabled,
            defaultDate
        )
    }

    /**
     * Prefers a remembered time-of-stay status over a remembered date status, and returns `NotSet`
     * when neither was stored.
     */
    fun getRememberedDepartureStatus() =
        rememberedDepartureStatus.timeOfStayStatus
            ?: rememberedDepartureStatus.dateStatus
            ?: CalendarTravelStatus.NotSet

    fun getRememberedReturnStatus() =
        rememberedReturnStatus.timeOfStayStatus
            ?: rememberedReturnStatus.dateStatus
            ?: CalendarTravelStatus.NotSet

    /**
     * Clears only the departure memory; the remembered return status is kept.
     */
    fun forgetRememberedDepartureStatus() {
        rememberedDepartureStatus.forgetDateStatus()
        rememberedDepartureStatus.forgetTimeOfStayStatusStatus()
    }

    fun getNewReturnStatus(
        newMode: CalendarMode
    ): CalendarTravelStatus {
        rememberedReturnStatus.remember(returnStatus)
        // The remembered return status is checked against the current departure before use. Unlike
        // the departure path, the default date here is always today from `clock`.
        rememberedReturnStatus.validateReturnDateStatus(departureStatus)

        return newMode.getTravelStatus(
            returnStatus,
            calendarTypeVisual.arrival.getInitialStatus.invoke(clock),
            rememberedReturnStatus,
            departureStatus,
            isReturnEnabled,
            clock.nowLocalDate()
        )
    }

    fun getScrollDate(
        travelParams: TravelParams,
        sectorIndex: Int
    ): LocalDate? {
        // For example, a `RETURN` picker with no return date and a departure date range scrolls to
        // the last day of that range.
        return when (calendarTypeVisual) {
            CalendarTypeVisual.ONE_WAY -> {
                departureStatus.firstDateOrNull()
            }

            CalendarTypeVisual.CAR, CalendarTypeVisual.ROOM, CalendarTypeVisual.RETURN -> {
                returnStatus.firstDateOrNull() ?: departureStatus.lastDateOrNull()
            }

            CalendarTypeVisual.MULTI_CITY, CalendarTypeVisual.NOMAD -> {
                getMultiSectorScrollToDate(travelParams, sectorIndex)
            }
        }
    }

    private fun setupDepartureStatus(
        inputStatus: CalendarTravelStatus,
        sectorToModify: TravelParamsSector,
        isNomad: Boolean
    ): CalendarTravelStatus {
        val today = clock.nowLocalDate()
        // Order matters: an `Anytime` input is first replaced by the sector's status, and only
        // then is the result checked against today. A past date is shifted before the `Anytime`
        // rule is considered.
        return inputStatus
            .let { status ->
                // An Anytime input is replaced by the sector's own departure status
                if (status is CalendarTravelStatus.Anytime) sectorToModify.departureStatus.toCalendarTravelStatus() else status
            }
            .let { status ->
                when {
                    status.isPastDate(today) -> status.shiftDateFromPast(today)
                    // Anytime becomes NotSet, except for nomad searches where it is kept
                    status is CalendarTravelStatus.Anytime && !isNomad -> CalendarTravelStatus.NotSet
                    else -> status
                }
            }
    }

    private fun setupReturnStatus(
        inputStatus: CalendarTravelStatus?,
        sectorToModify: TravelParamsSector
    ): CalendarTravelStatus {
        val today = clock.nowLocalDate()
        // Priority is: the passed return status, then the sector's return status, then the type's
        // initial status.
        return (
            inputStatus
                ?: sectorToModify.returnStatus?.toCalendarTravelStatus()
                ?: calendarTypeVisual.arrival.getInitialStatus.invoke(clock) // falls back to the calendar type's initial return status
            ).let { status ->
            when {
                status.isPastDate(today) -> status.shiftDateFromPast(today)
                status.isAnytime() -> CalendarTravelStatus.NotSet // Anytime return becomes NotSet
                else -> status
            }
        }
    }

    private fun getMultiSectorScrollToDate(
        travelParams: TravelParams,
        sectorIndex: Int
    ): LocalDate? {
        // Finds the last sector, at or before `sectorIndex`, whose departure is a date. For
        // example, with sectors [date, none, date] and index 1, this returns sector 0.
        fun lastUserSelectedDate() = travelParams
            .sectors
            .filterIndexed { index, _ -> index <= sectorIndex }
            .filter { it.departureStatus.isDate }
            .lastOrNull()

        // Used only when no earlier sector has a date. With index 0 and sectors [none, none,
        // date], it returns sector 2; if no sector has a date, the scroll date is null.
        fun nextAutoDate() = travelParams
            .sectors
            .filterIndexed { index, _ -> index > sectorIndex }
            .find { it.departureStatus.isDate }

        return (lastUserSelectedDate() ?: nextAutoDate())?.departureStatus?.firstDate?.toLocalDate()
    }

    companion object {
        /**
         * `activeTab` and `sectionType` both start from `calendarSectionType`.
         * `arguments.returnStatus` is kept as `returnPassedStatus` and is used only by `setup`.
         */
        fun create(clock: Clock, arguments: CalendarPickerArguments) = CalendarPickerState(
            activeTab = arguments.calendarSectionType,
            clock = clock,
            calendarTypeVisual = arguments.calendarType.toCalendarTypeVisual(),
            isDepartureDestination = arguments.isDepartureDestination,
            isFinalDestination = arguments.isFinalDestination,
            source = arguments.source,
            departureStatus = arguments.departureStatus,
            returnPassedStatus = arguments.returnStatus,
            sectionType = arguments.calendarSectionType
        )
    }
}
