/*
 * Drives a travel date picker: every user event edits one saved `CalendarPickerState`, and
 * `emitVisual` then rebuilds the whole picker visual from it. Date picks are routed to the
 * departure or return status according to the calendar type, the statuses already set and an
 * alternating selection index. The time-of-stay dialog holds a draft status that is copied into
 * the active direction only on save. `save` fills unset statuses with anytime, rebuilds the travel
 * params for the calendar type, emits a `Result` through the emitter and finishes the view. Prices
 * arrive asynchronously into their own LiveData, separate from the visual.
 */
package com.draviria.android.search.calendar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.architecture.viewmodel.IBackable
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.calendar.engine.FeatureCalendarPriceEngine
import com.draviria.android.search.calendar.tracking.CalendarEventTracker
import com.draviria.android.search.calendar.widget.CalendarMatrix
import com.draviria.android.search.calendar.widget.HighlightedSection
import com.draviria.android.search.calendar.widget.SelectedSection
import com.draviria.android.search.calendar.widget.SelectedShadow
import com.draviria.android.search.calendar.widget.TravelCalendarState
import com.draviria.android.search.connector.CalendarPickerEmitter
import com.draviria.android.search.extension.updateMultiSectorParams
import com.draviria.android.search.extension.updateNomadParams
import com.draviria.android.search.extension.updateOneWayParams
import com.draviria.android.search.extension.updateReturnParams
import com.draviria.android.search.placepicker.engine.PlaceException
import com.draviria.android.search.travelform.model.DateRange
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelStatus
import com.draviria.android.search.utils.Clock
import com.evtevia.skypicker.helper.ToastHelper
import com.evtevia.skypicker.logging.event.model.enums.Source
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Handlers mutate `pickerState` and end by calling `emitVisual`. Any new handler that changes
 * state must do the same, or the view keeps showing the old visual.
 */
class CalendarPickerViewModel(
        state: SavedStateHandle,
        clock: Clock,
        private val calendarPickerEmitter: CalendarPickerEmitter,
        private val calendarPickerVisualFactory: CalendarPickerVisualFactory,
        internal val calendarPriceEngine: FeatureCalendarPriceEngine,
        private val resources: ResourcesHelper,
        private val calendarEventTracker: CalendarEventTracker
) : BaseViewModel<CalendarPickerViewModel.Arguments>(state), IBackable {

    /**
     * Single source of truth for the picker, built from the clock and arguments when no stored
     * value exists; every private helper below reads and writes it directly.
     */
    var pickerState: CalendarPickerState by stateProperty(defaultValue = CalendarPickerState.create(clock, arguments))

    /**
     * Starts with a visual built from the initial state and is later replaced as a whole by
     * `emitVisual`, never patched.
     */
    val pickerVisual by liveData(calendarPickerVisualFactory.create(pickerState))
    val timeOfStay by liveData<TimeOfStay>()
    val highlighted by liveData<List<HighlightedSection>>()
    val selected by liveData<List<SelectedSection>>()
    val prices by liveData<Map<Long, CellPrice>>()
    /**
     * Set by `setup` only on the first call, and by `setMode` when a status changes from a
     * non-date to a date.
     */
    val scrollTimestamp by liveData<Long>()

    /**
     * When the state asks for it, the dialog flag is set and the departure click is simulated,
     * which also emits the first visual; `onDisplayed` is tracked on every construction.
     */
    init {
        if (pickerState.shouldBeDialogOpened) {
            pickerState.isDialogOpened = true
            onDepartureClicked()
        }
        calendarEventTracker.onDisplayed(arguments)
    }

    /**
     * Used when no arguments are supplied: a one-way calendar with a not-set departure and no
     * return.
     */
    override fun createDefaultArguments() = Arguments.createWithDefaults(CalendarTypeVisual.ONE_WAY, TravelStatus.notSet())

    /**
     * `loadPrices` does not check this itself, so callers are expected to test it first.
     */
    fun isPriceLoadingEnabled() =
            // prices can be loaded only if calendar type requires them
            pickerState.calendarType.isPriceShown
                    // and picker is not at anywhere
                    && !pickerState.sector.toPlaces.containAnywhere

    /**
     * Marks loading and emits the visual before the coroutine starts, so the loading indicator
     * appears at once. The sector comes from `arguments.travelParams`, not from
     * `pickerState.travelParams`, indexed by the state's sector index.
     */
    fun loadPrices(calendarMatrix: CalendarMatrix) {
        pickerState.isLoading = true
        emitVisual()
        viewModelScope.launch {
            val travelParams = arguments.travelParams

            val sector = travelParams.sectors[pickerState.sectorIndex]
            calendarPriceEngine.load(travelParams, sector, calendarMatrix)
                    .apply {
                        onError {
                            Timber.e(PlaceException("$it"))
                        }
                        onSuccess {
                            // `postValue` is used because the result callback may not run on the
                            // main thread.
                            prices.postValue(it)
                        }
                    }

            // Reached after both success and error, so the loading flag is always cleared once
            // `load` returns.
            pickerState.isLoading = false
            emitVisual()
        }
    }

    /**
     * `isCalendarScrolled` lives in the state, so the initial scroll happens once per state even
     * if `setup` runs again; highlighted and selected sections and the visual are refreshed on
     * every call.
     */
    fun setup() {
        pickerState.apply {
            if (!isCalendarScrolled) {
                isCalendarScrolled = true
                this@CalendarPickerViewModel.scrollTimestamp.value = pickerState.scrollTimestamp
            }
        }
        highlighted.value = getHighlightedSections()
        selected.value = getSelectedSections()
        emitVisual()
    }

    fun save() {
        // Unset statuses become anytime before the params and the result are built, so the emitted
        // `Result` never carries a not-set status.
        val departureStatus = if (pickerState.departureStatus.isNotSet) TravelStatus.anytime() else pickerState.departureStatus
        val returnStatus = if (pickerState.returnStatus.isNotSet) TravelStatus.anytime() else pickerState.returnStatus
        val travelParams = getUpdatedTravelParams(departureStatus, returnStatus)
        calendarPickerEmitter.emit(Result(
                travelParams = travelParams,
                departureStatus = departureStatus,
                returnStatus = returnStatus,
                description = with(calendarPickerVisualFactory) { departureStatus.getValue() }
        ))

        calendarEventTracker.onDateSelected(pickerState)
        // The result is emitted and the selection tracked before the view state switches to
        // Finished.
        setViewState(ViewState.Finished)
    }

    /**
     * Each branch reads its flag before `onCloseButtonClicked` clears it. For example, when the
     * type pre-opens the dialog and a time of stay is selected, this returns true and the picker
     * stays open, because the close condition requires time of stay to be unselected.
     */
    override fun onBack() =
            // if the back pressed resets the selection, return true, otherwise false
            if (pickerState.calendarType.isDialogPreOpened) {
                val selected = pickerState.isTimeOfStaySelected
                onCloseButtonClicked() // close the highlighted part on time of stay
                selected
            } else {
                val selected = pickerState.isAnySelected
                onCloseButtonClicked() // clear all selection made
                selected
            }

    fun onDimOverlayClicked() {
        unselect()
        emitVisual()
    }

    /**
     * Finishes when nothing is selected, or when the type pre-opens the dialog and no time-of-stay
     * dialog is open. Either way only selection flags are cleared; the chosen dates are kept.
     */
    fun onCloseButtonClicked() {
        if (!pickerState.isAnySelected
                || (!pickerState.isTimeOfStaySelected && pickerState.calendarType.isDialogPreOpened)) {
            setViewState(ViewState.Finished)
        }
        unselect()
        emitVisual()
    }

    /**
     * With the time-of-stay dialog open, the draft is written into the active direction. Only
     * pre-opened types then save and finish; others just close the dialog and stay on the
     * calendar. Without the dialog, the picker saves straight away.
     */
    fun onSaveButtonClicked() {
        if (pickerState.isTimeOfStaySelected) {
            setTimeOfStayChanged()
            if (pickerState.calendarType.isDialogPreOpened) {
                save()
            }
        } else {
            save()
        }
        unselect()
        emitVisual()
    }

    /**
     * Departure wins when both statuses are time of stay. If neither is, the flags stay as they
     * are and `selectTimeOfStayDialog` changes nothing, so only the visual is re-emitted.
     */
    fun onEditButtonClicked() {
        pickerState.apply {
            if (departureStatus.isTts) {
                isDepartureSelected = true
                isReturnSelected = false
            } else if (returnStatus.isTts) {
                isDepartureSelected = false
                isReturnSelected = true
            }
        }

        selectTimeOfStayDialog()
        emitVisual()
    }

    /**
     * `onDeparture` decides which block runs. The first block drops the departure selection; the
     * second makes departure the active direction and restores its own calendar mode.
     */
    fun onDepartureClicked() {
        pickerState.onDeparture({
            isDepartureSelected = false
            selectedFlightDirection = CalendarDirectionVisual.NONE
        }, {
            isDepartureSelected = true
            isReturnSelected = false
            selectedFlightDirection = calendarType.departure
            selectedCalendarMode = departureCalendarMode
        })

        emitVisual()
    }

    /**
     * Mirror of `onDepartureClicked` for the return direction, using the arrival label direction
     * and the return mode.
     */
    fun onReturnClicked() {
        pickerState.onReturn({
            isReturnSelected = false
            selectedFlightDirection = CalendarDirectionVisual.NONE
        }, {
            isDepartureSelected = false
            isReturnSelected = true
            selectedFlightDirection = calendarType.arrival
            selectedCalendarMode = returnCalendarMode
        })

        emitVisual()
    }

    /**
     * `setMode` must run first, because `selectTimeOfStayDialog` reads the statuses it has just
     * replaced. Tracking runs last so it records the updated state.
     */
    fun onModeSelected(mode: CalendarModeVisual) {
        setMode(mode)

        if (mode == CalendarModeVisual.TIME_OF_STAY) {
            selectTimeOfStayDialog()
        } else {
            // just remove any time of stay if time of stay is not selected
            unselect()
        }

        emitVisual()
        showSupportInfo()

        selected.value = getSelectedSections()
        calendarEventTracker.onOptionSelected(pickerState)
    }

    /**
     * One-way style calendars accept only departure dates; if departure cannot be selected either,
     * the dates are ignored but sections and the visual are still refreshed.
     */
    fun onSelectedDaysChanged(editMode: TravelCalendarState.EditMode, dateRange: DateRange, selectionIndex: Int) {
        if (pickerState.isReturnEnabled) {
            onReturnDaysChanged(editMode, dateRange, selectionIndex)
        } else if (pickerState.canSelectDepartureDate) {
            // only departure date can be selected
            selectDepartureDates(dateRange)
        }

        selected.value = getSelectedSections()
        emitVisual()
    }

    fun onTimeOfStayChanged(from: Int, to: Int) {
        pickerState.timeOfStayStatus = TravelStatus.timeOfStay(from, to)
        emitVisual()
    }

    /* Private and internal functions */

    internal fun emitVisual() {
        pickerVisual.value = calendarPickerVisualFactory.create(pickerState)
    }

    private fun unselect() {
        pickerState.apply {
            isTimeOfStaySelected = false
            isDepartureSelected = false
            isReturnSelected = false
            selectedFlightDirection = CalendarDirectionVisual.NONE
        }
    }

    /**
     * A time-of-stay or anytime status on one side sends every pick to the other side. Only when
     * both dates are selectable does the edit mode and index decide. For a non-click edit, an
     * index of 0 or 1 names the side; any other index falls back to the state's alternating
     * `selectionIndex`.
     */
    private fun onReturnDaysChanged(editMode: TravelCalendarState.EditMode, dateRange: DateRange, selectionIndex: Int) {
        pickerState.apply {
            if (canSelectDepartureDate && returnStatus.isTtsOrAnytime) {
                selectDepartureDates(dateRange)
            } else if (departureStatus.isTtsOrAnytime && canSelectReturnDate) {
                selectReturnDates(dateRange)
            } else if (canSelectDepartureDate && canSelectReturnDate) {
                // both departure and return can be selected
                if (editMode == TravelCalendarState.EditMode.CLICK_SELECTION) {
                    onReturnSelectionClicked(dateRange, selectionIndex)
                } else {
                    if (selectionIndex == 0) {
                        selectDepartureDates(dateRange)
                    } else if (selectionIndex == 1) {
                        selectReturnDates(dateRange)
                    } else if (pickerState.selectionIndex == 0) {
                        // After this call `selectionIndex` is 1, so the next pick in this mode
                        // goes to return.
                        setDepartureDatesEraseReturn(dateRange)
                    } else if (pickerState.selectionIndex == 1) {
                        setReturnOrDepartureDates(dateRange)
                    }
                }
            }
        }
    }

    /**
     * Example: departure ends on day 10. A click on the front range starting on day 12 becomes the
     * return, while one starting on day 8 replaces the departure. When the relevant status has no
     * date, the click is ignored.
     */
    private fun onReturnSelectionClicked(dateRange: DateRange, selectionIndex: Int) {
        if (selectionIndex == 0) {
            // front date can be only updated as departure or departure to return date range
            pickerState.departureStatus.lastDateOrNull?.let {
                if (it <= dateRange.firstDate) {
                    // return date selected
                    selectReturnDates(dateRange)
                } else {
                    // new departure date selected
                    selectDepartureDates(dateRange)
                }
            }
        } else if (selectionIndex == 1) {
            // back date can be only updated as return or return to departure date range
            pickerState.returnStatus.firstDateOrNull?.let {
                // Example: return starts on day 20. A range starting on day 18 or day 20 becomes
                // the departure, while one starting on day 22 replaces the return.
                if (it >= dateRange.firstDate) {
                    // new departure date selected
                    selectDepartureDates(dateRange)
                } else {
                    // return date selected
                    selectReturnDates(dateRange)
                }
            }
        }
    }

    private fun setDepartureDatesEraseReturn(dateRange: DateRange) {
        pickerState.returnStatus = TravelStatus.notSet()
        selectDepartureDates(dateRange)
    }

    /**
     * Example: departure ends on day 10. A range starting on day 9 replaces the departure, while
     * one starting on day 10 or later, or any range when departure has no dates, becomes the
     * return.
     */
    private fun setReturnOrDepartureDates(dateRange: DateRange) {
        if (pickerState.departureStatus.dates?.lastDate?.takeIf { it > dateRange.firstDate } != null) {
            selectDepartureDates(dateRange)
        } else {
            // select return dates
            selectReturnDates(dateRange)
        }
    }

    /**
     * An exact date or a date range is chosen by the departure's own mode. Setting
     * `selectionIndex` to 1 makes the next fallback pick go to return.
     */
    private fun selectDepartureDates(dateRange: DateRange) {
        pickerState.apply {
            departureStatus = if (departureCalendarMode == CalendarModeVisual.EXACT_DATE) {
                TravelStatus.exactDate(dateRange)
            } else {
                TravelStatus.dateRange(dateRange)
            }
            selectionIndex = 1
        }
    }

    /**
     * Sets `selectionIndex` back to 0, so the fallback picks alternate between departure and
     * return.
     */
    private fun selectReturnDates(dateRange: DateRange) {
        pickerState.apply {
            returnStatus = if (returnCalendarMode == CalendarModeVisual.EXACT_DATE) {
                TravelStatus.exactDate(dateRange)
            } else {
                TravelStatus.dateRange(dateRange)
            }
            selectionIndex = 0
        }
    }

    /**
     * The status is rebuilt only when it is unset or its mode differs, so re-selecting the current
     * mode keeps the existing dates. Scrolling happens only when the status changes from a
     * non-date to a date, jumping to its first date.
     */
    private fun setMode(mode: CalendarModeVisual) {
        pickerState.selectedCalendarMode = mode
        pickerState.onDeparture({
            if (departureStatus.isNotSet || mode != departureCalendarMode) {
                // unset day status or not same calendar mode
                val isNotDate = departureStatus.isNotDate
                departureStatus = getNewDepartureStatus(mode)
                departureCalendarMode = mode

                if (isNotDate && departureStatus.isDate) {
                    this@CalendarPickerViewModel.scrollTimestamp.value = departureStatus.firstDate
                }
            }
        })
        pickerState.onReturn({
            if (returnStatus.isNotSet || mode != returnCalendarMode) {
                // unset day status or not same calendar mode
                val isNotDate = returnStatus.isNotDate
                returnStatus = getNewReturnStatus(mode)
                returnCalendarMode = mode

                if (isNotDate && returnStatus.isDate) {
                    this@CalendarPickerViewModel.scrollTimestamp.value = returnStatus.firstDate
                }
            }
        })
    }

    /**
     * Only car and room calendars show an extra message; every other type shows nothing.
     */
    private fun showSupportInfo() {
        when (pickerState.calendarType) {
            CalendarTypeVisual.CAR -> ToastHelper.once(com.skypicker.main.R.string.mobile_search_calendar_support_cars, 0)
            CalendarTypeVisual.ROOM -> ToastHelper.once(com.skypicker.main.R.string.mobile_search_calendar_support_rooms, 0)
            else -> {}
        }
    }

    /**
     * Departure is preferred over return. If neither status is time of stay, nothing is changed
     * and no `TimeOfStay` is emitted. Bounds come from the calendar type, the preselected range
     * from the status, and the status itself becomes the editable draft.
     */
    private fun selectTimeOfStayDialog() {
        // apply default min/max
        (if (pickerState.departureStatus.isTts)
            pickerState.departureStatus
        else if (pickerState.returnStatus.isTts)
            pickerState.returnStatus
        else
            null)?.let { status ->
            pickerState.also {
                it.isTimeOfStaySelected = true
                it.timeOfStayMin = it.calendarType.timeOfStayMin
                it.timeOfStayMax = it.calendarType.timeOfStayMax
                it.timeOfStayStatus = status
            }
            timeOfStay.value = pickerState.run {
                TimeOfStay(calendarType.timeOfStayMin, calendarType.timeOfStayMax, status.timeOfStayFrom, status.timeOfStayTo)
            }
        }
    }

    /**
     * Copies the draft into whichever direction `onDeparture`/`onReturn` apply to; with no draft,
     * nothing changes.
     */
    private fun setTimeOfStayChanged() {
        pickerState.timeOfStayStatus?.let { timeOfStay ->
            pickerState.onDeparture({
                departureStatus = timeOfStay
            })
            pickerState.onReturn({
                returnStatus = timeOfStay
            })
        }
    }

    /**
     * Car, room and one-way calendars share the one-way update. Return uses the return mode, while
     * multi-city and nomad update the sector at `sectorIndex` using the departure mode.
     */
    private fun getUpdatedTravelParams(departureStatus: TravelStatus, returnStatus: TravelStatus) =
            when (pickerState.calendarType) {
                CalendarTypeVisual.CAR,
                CalendarTypeVisual.ROOM,
                CalendarTypeVisual.ONE_WAY -> pickerState.travelParams.updateOneWayParams(departureStatus)
                CalendarTypeVisual.RETURN -> pickerState.travelParams.updateReturnParams(departureStatus, returnStatus, pickerState.returnCalendarMode)
                CalendarTypeVisual.MULTI_CITY -> pickerState.travelParams.updateMultiSectorParams(departureStatus, pickerState.departureCalendarMode, pickerState.sectorIndex)
                CalendarTypeVisual.NOMAD -> pickerState.travelParams.updateNomadParams(departureStatus, pickerState.departureCalendarMode, pickerState.sectorIndex)
            }

    /**
     * Return-enabled calendars give up to two sections with departure and return shadows; others
     * give the departure section only, without a shadow. Statuses without dates add nothing, so
     * the list may be empty.
     */
    private fun getSelectedSections(): MutableList<SelectedSection> {
        val sections = mutableListOf<SelectedSection>()

        val departureDates = pickerState.departureStatus.dates
        val returnDates = pickerState.returnStatus.dates
        if (pickerState.isReturnEnabled) {
            departureDates?.let {
                sections.add(SelectedSection(it, pickerState.calendarType.departure.getLabel(pickerState.sector, resources), pickerState.isDepartureIntervalAllowed, SelectedShadow.DEPARTURE))
            }
            returnDates?.let {
                sections.add(SelectedSection(it, pickerState.calendarType.arrival.getLabel(pickerState.sector, resources), pickerState.isReturnIntervalAllowed, SelectedShadow.RETURN))
            }
        } else {
            departureDates?.let {
                sections.add(SelectedSection(it, pickerState.calendarType.departure.getLabel(pickerState.sector, resources), pickerState.isDepartureIntervalAllowed, SelectedShadow.NONE))
            }
        }

        return sections
    }

    /**
     * Only multi-city and nomad calendars get entries: the departure dates of every other sector,
     * labelled from that sector. The current sector is skipped, and other types get an empty list.
     */
    private fun getHighlightedSections(): MutableList<HighlightedSection> {
        val sections = mutableListOf<HighlightedSection>()

        // highlight selected dates of different sectors if necessary
        if (listOf(CalendarTypeVisual.MULTI_CITY, CalendarTypeVisual.NOMAD).contains(pickerState.calendarType)) {
            pickerState.travelParams.sectors.forEachIndexed { index, sector ->
                sector.departureStatus.dates?.takeIf { index != pickerState.sectorIndex }?.let {
                    sections.add(HighlightedSection(it, pickerState.calendarType.departure.getLabel(sector, resources)))
                }
            }
        }

        return sections
    }

    /* Data objects and properties */

    data class Arguments(
            val calendarType: CalendarTypeVisual,
            val travelParams: TravelParams,
            val sectorIndex: Int,
            val isDepartureDestination: Boolean,
            val isFinalDestination: Boolean,
            val source: Source,
            val departureStatus: TravelStatus,
            val returnStatus: TravelStatus? = null
    ) : PersistentData() {
        companion object {
            /**
             * Uses empty travel params, sector 0, both destination flags true and the search form
             * source.
             */
            fun createWithDefaults(calendarType: CalendarTypeVisual, departureStatus: TravelStatus, returnStatus: TravelStatus? = null) =
                    Arguments(calendarType, TravelParams(), 0, true, true, Source.SEARCH_FORM, departureStatus, returnStatus)

            /**
             * With sectors A, B, C and index 1, both destination flags are false. With a single
             * sector and index 0, both are true.
             */
            fun travel(travelParams: TravelParams, sectorIndex: Int, source: Source, departureStatus: TravelStatus, returnStatus: TravelStatus?) =
                    Arguments(CalendarTypeVisual.create(travelParams.searchType), travelParams, sectorIndex,
                            sectorIndex == 0, sectorIndex == travelParams.sectors.lastIndex, source, departureStatus, returnStatus)

            /**
             * Same fixed values as the defaults, but with the car calendar type and the car
             * pick-up source.
             */
            fun cars(departureStatus: TravelStatus, returnStatus: TravelStatus?) =
                    Arguments(CalendarTypeVisual.CAR, TravelParams(), 0, true, true, Source.CARS_PICK_UP,
                            departureStatus, returnStatus)

            /**
             * Same fixed values as the defaults, but with the room calendar type and the room date
             * source.
             */
            fun rooms(departureStatus: TravelStatus, returnStatus: TravelStatus?) =
                    Arguments(CalendarTypeVisual.ROOM, TravelParams(), 0, true, true, Source.ROOMS_DATE,
                            departureStatus, returnStatus)
        }
    }

    /**
     * `description` is built from the departure status alone, even when a return status is
     * present.
     */
    data class Result(
            val travelParams: TravelParams,
            val departureStatus: TravelStatus,
            val returnStatus: TravelStatus? = null,
            val description: String
    ) : PersistentData()

    /**
     * `min`/`max` come from the calendar type's bounds, and `selectedFrom`/`selectedTo` from the
     * time-of-stay status the dialog opened with.
     */
    data class TimeOfStay(val min: Int, val max: Int, val selectedFrom: Int, val selectedTo: Int)
}
