/*
 * Runs a calendar date picker for one sector of a trip. It keeps the saved TravelParams, the index
 * of the sector being edited and a mutable CalendarPickerState, and it turns them into flows for
 * the screen: visual, selected and highlighted date sections, scroll target, time-of-stay dialog,
 * sector date tags and loading indicator. Each user callback changes pickerState in place. It then
 * rebuilds the derived flows and writes the state back into _travelParams through
 * updateTravelParams. Prices load through loadPrices: one-way and multi-city trips emit
 * pickerState onto a shared flow collected in init, and return trips launch a job that can be
 * cancelled. Both paths reach LoadCalendarPricesFacade only while isPriceLoadingEnabled holds. The
 * picker closes through save, which sends SaveAction and then Finished, or through the close path
 * in onCloseButtonClicked.
 */
package com.draviria.android.feature.search.calendar.impl.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.search.base.utils.Clock
import com.draviria.android.feature.search.calendar.api.CalendarPickerArguments
import com.draviria.android.feature.search.calendar.api.CalendarPickerResult
import com.draviria.android.feature.search.calendar.api.CalendarSectionType
import com.draviria.android.feature.search.calendar.api.CalendarTravelStatus
import com.draviria.android.feature.search.calendar.api.CalendarType
import com.draviria.android.feature.search.calendar.api.ICalendarNavContracts
import com.draviria.android.feature.search.calendar.api.ICalendarNavContracts.Source
import com.draviria.android.feature.search.calendar.api.firstDateOrNull
import com.draviria.android.feature.search.calendar.api.isDate
import com.draviria.android.feature.search.calendar.api.toCalendarTravelStatus
import com.draviria.android.feature.search.calendar.impl.R
import com.draviria.android.feature.search.calendar.impl.extension.getSector
import com.draviria.android.feature.search.calendar.impl.extension.isNotDate
import com.draviria.android.feature.search.calendar.impl.extension.isNotSet
import com.draviria.android.feature.search.calendar.impl.extension.isTts
import com.draviria.android.feature.search.calendar.impl.extension.toCalendarDateRange
import com.draviria.android.feature.search.calendar.impl.extension.updateTravelParams
import com.draviria.android.feature.search.calendar.impl.tracking.CalendarEventTracker
import com.draviria.android.feature.search.calendar.impl.ui.widget.HighlightedSection
import com.draviria.android.feature.search.calendar.impl.ui.widget.SelectedSection
import com.draviria.android.feature.search.calendar.impl.ui.widget.TravelCalendarPrice
import com.draviria.android.feature.search.calendar.impl.ui.widget.TravelCalendarState
import com.draviria.android.feature.search.remoteconfig.abtest.ColorCodingOfDataPickerPricesAbTest
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.ITravelStatusFormatter
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.travelitinerary.domain.CabinClass
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.architecture.viewmodel.IBackable
import com.draviria.android.shared.ui.view.extension.savedMutableStateFlow
import com.draviria.android.shared.ui.view.extension.stateProperty
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.ui.view.state.ViewState
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.toLocalDate
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.joda.time.Instant
import org.joda.time.LocalDate

/**
 * Properties and the init block run in the order they are written. Every member declared after
 * init (colorCodingAbTest, isOneWayOrReturn, isDatesVisible, isPriceLoadingEnabled) is a getter
 * with no backing field, so init and the earlier initializers can call them safely.
 */
internal class CalendarPickerViewModel(
    state: SavedStateHandle,
    private val abTestConfig: AbTestConfig,
    private val clock: Clock,
    private val calendarEventTracker: CalendarEventTracker,
    private val calendarPickerVisualFactory: CalendarPickerVisualFactory,
    private val dispatchers: Dispatchers,
    private val onSelectedDaysUseCase: OnSelectedDaysUseCase,
    private val loadCalendarPricesFacade: LoadCalendarPricesFacade,
    private val resources: ResourcesHelper,
    private val travelStatusFormatter: ITravelStatusFormatter
) : BaseViewModel<CalendarPickerArguments>(state), IBackable {

    /**
     * One tag per sector, in sector order. The sector's index is paired with its departure status
     * formatted by travelStatusFormatter.
     */
    data class SectorDateTagVisual(
        val sectorIndex: Int,
        val text: String
    )

    /**
     * Used only by the return-trip path. Each new load cancels the previous job, so only the
     * latest request for return prices keeps running.
     */
    private var loadPricesJob: Job? = null

    /**
     * Starts from arguments.travelParams. Every handler that changes pickerState writes an updated
     * copy back here, and that copy feeds sectorDateTags and the price requests.
     */
    private val _travelParams: MutableStateFlow<TravelParams> by savedMutableStateFlow(arguments.travelParams)
    /**
     * Recomputed on the default dispatcher each time travel params change. It starts as an empty
     * list and stays empty whenever isDatesVisible is false.
     */
    val sectorDateTags: StateFlow<ImmutableList<SectorDateTagVisual>> = _travelParams
        .map { getSectorDateTags(it).toImmutableList() }
        .flowOn(dispatchers.default)
        .stateIn(persistentListOf())

    /**
     * Index into the sectors of _travelParams for the sector being edited. Only onDateClick
     * changes it after construction.
     */
    private val _sectorIndex: MutableStateFlow<Int> by savedMutableStateFlow(arguments.sectorIndex)
    val sectorIndex: StateFlow<Int> = _sectorIndex.asStateFlow()

    /**
     * Handlers mutate this object's fields directly. Nothing observes those fields, so each
     * handler must rebuild _pickerVisual, _selected or _travelParams itself after a change.
     */
    var pickerState: CalendarPickerState by stateProperty(
        defaultValue = CalendarPickerState.create(clock, arguments)
    )

    /**
     * With no replay, only the collector started in init receives states. The single extra buffer
     * slot lets emit return at once while the collector is still busy with the previous state. The
     * emitted value is the live pickerState instance, so the collector reads its fields as they
     * are when it runs.
     */
    private val _pricesStateFlow: MutableSharedFlow<LoadCalendarPricesFacade.State> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1
    )
    /**
     * Built from the default pickerState. setupActiveSector in init replaces it straight away, and
     * every handler later rebuilds it through the factory.
     */
    private val _pickerVisual = MutableStateFlow(calendarPickerVisualFactory.create(pickerState, isOneWayOrReturn))
    val pickerVisual: StateFlow<CalendarPickerVisual> = _pickerVisual.asStateFlow()

    /**
     * Stays null until selectTimeOfStayDialog opens the time-of-stay dialog with a TimeOfStay
     * status.
     */
    private val _timeOfStay: MutableStateFlow<TimeOfStay?> = MutableStateFlow(null)
    val timeOfStay: StateFlow<TimeOfStay?> = _timeOfStay.asStateFlow()

    /**
     * Departure ranges of the other sectors, filled only for multi-city and nomad pickers by
     * getHighlightedSections.
     */
    private val _highlighted: MutableStateFlow<List<HighlightedSection>> = MutableStateFlow(emptyList())
    val highlighted: StateFlow<List<HighlightedSection>> = _highlighted.asStateFlow()

    /**
     * The current sector's departure and return ranges, rebuilt by getSelectedSections after each
     * change.
     */
    private val _selected: MutableStateFlow<List<SelectedSection>> = MutableStateFlow(emptyList())
    val selected: StateFlow<List<SelectedSection>> = _selected.asStateFlow()

    /**
     * Date the calendar should scroll to. It is set once per sector in setupActiveSector, and
     * again by setMode when a side first gets a date.
     */
    private val _scrollDate: MutableStateFlow<LocalDate?> = MutableStateFlow(null)
    val scrollDate: StateFlow<LocalDate?> = _scrollDate.asStateFlow()

    /**
     * True while any entry in the facade's price map is TravelCalendarPrice.Loading, for example
     * while one month is still loading and another has already loaded.
     */
    val isLoadingProgressVisible: StateFlow<Boolean> = loadCalendarPricesFacade.travelCalendarPricesVisual
        .map { it.prices.values.contains(TravelCalendarPrice.Loading) }
        .flowOn(dispatchers.default)
        .stateIn(false)

    init {
        // Runs first so that pickerState is prepared for the starting sector before
        // shouldBeDialogOpened and the tracker read it.
        setupActiveSector()
        if (pickerState.shouldBeDialogOpened(_travelParams.value, arguments.sectorIndex)) {
            pickerState.isDialogOpened = true
            // Marks the dialog open and selects the departure tab, the same way a departure click
            // would.
            onDepartureClicked()
        }

        calendarEventTracker.onDisplayed(arguments, sectorIndex.value, pickerState)

        // Loads prices for every state emitted by loadPrices()
        _pricesStateFlow
            .onEach {
                // Checked on every emission rather than once, because the result depends on the
                // current sector, picker type and cabin class.
                if (isPriceLoadingEnabled) {
                    // The request params take the departure and return statuses from the emitted
                    // state, placed into the current sector.
                    val travelParams = _travelParams.value.updateTravelParams(
                        index = sectorIndex.value,
                        state = pickerState,
                        departureStatusNew = it.departureStatus,
                        departureStatusBack = it.returnStatus
                    )
                    loadCalendarPricesFacade(travelParams, it, sectorIndex.value, getPriceColorCoding())
                }
            }
            .flowOn(dispatchers.default)
            .launchIn(viewModelScope)
    }

    /**
     * Read from abTestConfig on every access, so each price request uses the current variant.
     */
    private val colorCodingAbTest: ColorCodingOfDataPickerPricesAbTest.Variant
        get() = abTestConfig.getVariant(ColorCodingOfDataPickerPricesAbTest)

    /**
     * Only one-way and return pickers get colour coding. For example, a return trip opened from
     * Results in the IndicatorOn variant gives Indicator, while a multi-city trip gives None
     * whatever the variant.
     */
    fun getPriceColorCoding(): PriceColorCoding = when {
        !isOneWayOrReturn -> PriceColorCoding.None
        colorCodingAbTest == ColorCodingOfDataPickerPricesAbTest.Variant.ColorPriceOn -> PriceColorCoding.ColorPrice
        colorCodingAbTest == ColorCodingOfDataPickerPricesAbTest.Variant.IndicatorOn -> PriceColorCoding.Indicator
        else -> PriceColorCoding.None
    }

    /**
     * Decided from the screen arguments, not from _travelParams, so the result does not change
     * during the picker's lifetime. Both the type and the source must match: RETURN from
     * Source.Results gives true, and RETURN from any source outside the three listed gives false.
     */
    val isOneWayOrReturn: Boolean
        get() {
            val oneWayOrReturnTypes = listOf<TravelType>(TravelType.ONE_WAY, TravelType.RETURN)
            val supportedScreens = listOf(Source.OneWayOffer, Source.Results, Source.Travel)
            return oneWayOrReturnTypes.contains(arguments.travelParams.travelType) &&
                supportedScreens.contains(arguments.source)
        }

    /**
     * All three conditions must hold. For example, Results with MULTI_CITY and three sectors gives
     * true; the same case with one sector gives false.
     */
    val isDatesVisible: Boolean
        get() {
            val calendarTypes =
                listOf<CalendarType>(CalendarType.MULTI_CITY, CalendarType.NOMAD)
            return (
                arguments.source == Source.Results &&
                    calendarTypes.contains(arguments.calendarType) &&
                    arguments.travelParams.sectors.size > 1
                )
        }

    /**
     * Reads the current travel params and sector. Prices load only when the picker type shows
     * prices, the sector's destination is not Anywhere and the cabin class is ECONOMY.
     */
    val isPriceLoadingEnabled: Boolean
        get() {
            val travelParams = _travelParams.value
            val sector = travelParams.getSector(sectorIndex.value)
            return (
                pickerState.calendarTypeVisual.isPriceShown &&
                    sector.destination != Destination.Anywhere &&
                    travelParams.cabinClass == CabinClass.ECONOMY
                )
        }

    /**
     * Hands out the facade's own flow, so the UI sees price updates as soon as the facade
     * publishes them.
     */
    fun getTravelCalendarPrices(): StateFlow<TravelCalendarPrices> {
        return loadCalendarPricesFacade.travelCalendarPricesVisual
    }

    /**
     * The OneWayOffer source gets the "choose" label; every other source gets the departure label.
     */
    fun getDepartureLabel(): String {
        val labelRes = when (arguments.source) {
            Source.OneWayOffer -> R.string.mobile_search_calendar_label_choose
            else -> R.string.mobile_search_calendar_label_departure
        }
        return resources.getString(labelRes)
    }

    /**
     * Checks the departure status before the return status, so departure wins when both satisfy
     * isTts. If neither does, nothing changes. The dialog is published only for a
     * CalendarTravelStatus.TimeOfStay status; any other status that passes isTts only updates the
     * pickerState fields.
     */
    private fun selectTimeOfStayDialog() {
        val state = pickerState
        val timeOfStayStatus = when {
            state.departureStatus.isTts() -> state.departureStatus
            state.returnStatus.isTts() -> state.returnStatus
            else -> null
        }
        if (timeOfStayStatus != null) {
            state.isTimeOfStaySelected = true
            state.timeOfStayMin = state.calendarTypeVisual.timeOfStayMin
            state.timeOfStayMax = state.calendarTypeVisual.timeOfStayMax
            state.timeOfStayStatus = timeOfStayStatus
            if (timeOfStayStatus is CalendarTravelStatus.TimeOfStay) {
                // StateFlow ignores an assignment that equals its current value. Setting null
                // first makes the next assignment a change of value even when it equals the
                // previous TimeOfStay.
                _timeOfStay.value = null
                _timeOfStay.value = TimeOfStay(
                    min = state.calendarTypeVisual.timeOfStayMin,
                    max = state.calendarTypeVisual.timeOfStayMax,
                    selectedFrom = timeOfStayStatus.from,
                    selectedTo = timeOfStayStatus.to
                )
            }
        }
    }

    /**
     * Fallback arguments: a one-way picker with a NotSet departure.
     */
    override fun createDefaultArguments(): CalendarPickerArguments = CalendarPickerArguments.createWithDefaults(
        calendarType = CalendarType.ONE_WAY,
        departureStatus = CalendarTravelStatus.NotSet
    )

    fun loadPrices() {
        // The branch is chosen from the current travel params on the default dispatcher. A trip
        // that is neither one-way, multi-city nor return loads nothing.
        viewModelScope.launch(dispatchers.default) {
            val travelParams = _travelParams.value
            when {
                travelParams.isOneWay || travelParams.isMultiCity -> {
                    _pricesStateFlow.emit(pickerState)
                }
                travelParams.isReturn -> {
                    // This coroutine's scope is passed in, so the price job runs as a child of
                    // this launch.
                    loadPricesForReturn(this)
                }
            }
        }
    }

    fun save() {
        // NotSet is turned into Anytime on both sides, so the result never carries NotSet. For
        // example, a chosen departure date with no return choice saves the return as Anytime.
        val departure = if (pickerState.departureStatus.isNotSet()) {
            CalendarTravelStatus.Anytime
        } else {
            pickerState.departureStatus
        }
        val backStatus = if (pickerState.returnStatus.isNotSet()) {
            CalendarTravelStatus.Anytime
        } else {
            pickerState.returnStatus
        }
        val travelParams = _travelParams.value.updateTravelParams(
            index = sectorIndex.value,
            state = pickerState,
            departureStatusNew = departure,
            departureStatusBack = backStatus
        )
        // The result carries the source, so the receiver can tell which screen opened the picker.
        sendNavigationAction(
            NavigationAction.SaveAction(
                source = arguments.source,
                result = CalendarPickerResult(
                    travelParams = travelParams,
                    departureStatus = departure,
                    returnStatus = backStatus
                )
            )
        )
        // Tracking runs after the action is sent and reads pickerState as it was saved.
        calendarEventTracker.onDateSelected(sectorIndex.value, pickerState)
        // Posted after the save action, so the picker closes only once its result is handed out.
        postViewState(ViewState.Finished)
    }

    override fun onBack(): Boolean {
        // Computed before onCloseButtonClicked resets the selection flags. It is false only when
        // isAnySelected holds, neither departure nor return is selected, and either time of stay
        // is selected or the picker type does not pre-open the dialog.
        val isSelected =
            pickerState.isDepartureSelected ||
                pickerState.isReturnSelected ||
                !pickerState.isAnySelected ||
                (!pickerState.isTimeOfStaySelected && pickerState.calendarTypeVisual.isDialogPreOpened)
        onCloseButtonClicked()
        return isSelected
    }

    /**
     * Drops the current selection and rebuilds the visual. Statuses and travel params stay as they
     * are.
     */
    fun onDimOverlayClicked() {
        unselect()
        _pickerVisual.value = calendarPickerVisualFactory.create(pickerState, isOneWayOrReturn)
    }

    fun onCloseButtonClicked() {
        val state = pickerState
        when {
            // Ends the screen when nothing is selected, or when the picker pre-opens its dialog
            // and time of stay is not selected.
            !state.isAnySelected || (!state.isTimeOfStaySelected && state.calendarTypeVisual.isDialogPreOpened) -> {
                setViewState(ViewState.Finished)
                calendarEventTracker.onDateUnchanged(sectorIndex.value, pickerState)
            }
            // Closing the time-of-stay dialog throws away the slider value. The side being edited
            // goes back to its remembered status, and its calendar mode is recalculated from that
            // status.
            state.isTimeOfStaySelected -> {
                if (state.isReturnSelected) {
                    state.returnStatus = state.getRememberedReturnStatus()
                    state.returnCalendarMode = CalendarMode.create(state.returnStatus)
                } else {
                    state.departureStatus = state.getRememberedDepartureStatus()
                    state.departureCalendarMode = CalendarMode.create(state.departureStatus)
                }
                _selected.value = getSelectedSections()
            }
        }
        // Runs in every branch, so the selection is always cleared before the state is written
        // back.
        unselect()
        _pickerVisual.value = calendarPickerVisualFactory.create(pickerState, isOneWayOrReturn)
        _travelParams.value = _travelParams.value.updateTravelParams(index = sectorIndex.value, state = pickerState)
    }

    fun onSaveButtonClicked() {
        // setTimeOfStayChanged must run before save so that the saved result carries the slider
        // value. When the picker pre-opens its dialog, saving also ends the screen; otherwise
        // prices reload for the new stay.
        if (pickerState.isTimeOfStaySelected) {
            setTimeOfStayChanged()
            if (pickerState.calendarTypeVisual.isDialogPreOpened)
                save()
            loadPrices()
        } else {
            save()
        }
        unselect()
        _pickerVisual.value = calendarPickerVisualFactory.create(pickerState, isOneWayOrReturn)
        _travelParams.value = _travelParams.value.updateTravelParams(index = sectorIndex.value, state = pickerState)
    }

    /**
     * The side whose status satisfies isTts becomes selected, checking departure first. The
     * time-of-stay dialog then reopens through onModeSelected. When neither side passes isTts, the
     * selection is left unchanged before the mode switch.
     */
    fun onEditButtonClicked() {
        val state = pickerState
        when {
            state.departureStatus.isTts() -> {
                state.isDepartureSelected = true
                state.isReturnSelected = false
            }
            state.returnStatus.isTts() -> {
                state.isDepartureSelected = false
                state.isReturnSelected = true
                loadCalendarPricesFacade.hidePriceInfoMessage(_travelParams.value, sectorIndex.value)
            }
        }
        onModeSelected(CalendarMode.TIME_OF_STAY)
    }

    /**
     * Works as a toggle. A second click on departure deselects it and shows the hidden price
     * message again. A first click selects departure, deselects return and restores departure's
     * own calendar mode. The active tab becomes DEPARTURE in both cases.
     */
    fun onDepartureClicked() {
        val state = pickerState
        if (state.isDepartureSelected) {
            state.isDepartureSelected = false
            state.selectedFlightDirection = CalendarDirectionVisual.NONE
            loadCalendarPricesFacade.showHiddenPriceInfoMessage(_travelParams.value, sectorIndex.value)
        } else {
            state.isDepartureSelected = true
            state.isReturnSelected = false
            state.selectedFlightDirection = state.calendarTypeVisual.departure
            state.selectedCalendarMode = state.departureCalendarMode
            loadCalendarPricesFacade.hidePriceInfoMessage(_travelParams.value, sectorIndex.value)
        }
        state.activeTab = CalendarSectionType.DEPARTURE
        _pickerVisual.value = calendarPickerVisualFactory.create(state, isOneWayOrReturn)
        _selected.value = getSelectedSections()
    }

    /**
     * Mirrors onDepartureClicked for the return side, using returnCalendarMode and the arrival
     * direction.
     */
    fun onReturnClicked() {
        val state = pickerState
        if (state.isReturnSelected) {
            state.isReturnSelected = false
            state.selectedFlightDirection = CalendarDirectionVisual.NONE
            loadCalendarPricesFacade.showHiddenPriceInfoMessage(_travelParams.value, sectorIndex.value)
        } else {
            state.isDepartureSelected = false
            state.isReturnSelected = true
            state.selectedFlightDirection = state.calendarTypeVisual.arrival
            state.selectedCalendarMode = state.returnCalendarMode
            loadCalendarPricesFacade.hidePriceInfoMessage(_travelParams.value, sectorIndex.value)
        }
        state.activeTab = CalendarSectionType.RETURN
        _pickerVisual.value = calendarPickerVisualFactory.create(state, isOneWayOrReturn)
        _selected.value = getSelectedSections()
    }

    fun onModeSelected(mode: CalendarMode) {
        // Runs first so that the selected side's status already matches the new mode before the
        // dialog or prices read it.
        setMode(mode)

        // TIME_OF_STAY keeps the selection and opens the dialog. Any other mode clears the
        // selection and reloads prices for the rewritten status.
        if (mode == CalendarMode.TIME_OF_STAY) {
            selectTimeOfStayDialog()
        } else {
            unselect()
            loadPrices()
        }
        _pickerVisual.value = calendarPickerVisualFactory.create(pickerState, isOneWayOrReturn)
        _travelParams.value = _travelParams.value.updateTravelParams(index = sectorIndex.value, state = pickerState)
        _selected.value = getSelectedSections()
        sendNavigationAction(NavigationAction.SupportInfoAction(calendarType = pickerState.calendarTypeVisual))
        calendarEventTracker.onOptionSelected(sectorIndex.value, pickerState)
    }

    fun onSelectedDaysChanged(
        editMode: TravelCalendarState.EditMode,
        dateRange: CalendarDateRange,
        sectionType: CalendarSectionType
    ) {
        // The use case updates pickerState from the edited range. _travelParams is written before
        // loadPrices, so the launched coroutine reads the new dates.
        onSelectedDaysUseCase.invoke(pickerState, editMode, dateRange, sectionType)
        _selected.value = getSelectedSections()
        _pickerVisual.value = calendarPickerVisualFactory.create(pickerState, isOneWayOrReturn)
        _travelParams.value = _travelParams.value.updateTravelParams(index = sectorIndex.value, state = pickerState)
        loadPrices()
    }

    /**
     * Changes only the pending timeOfStayStatus. Departure and return statuses change only when
     * the save button applies this value through setTimeOfStayChanged.
     */
    fun onTimeOfStayChanged(from: Int, to: Int) {
        pickerState.timeOfStayStatus = CalendarTravelStatus.TimeOfStay(from = from, to = to)
        _pickerVisual.value = calendarPickerVisualFactory.create(pickerState, isOneWayOrReturn)
        _travelParams.value = _travelParams.value.updateTravelParams(index = sectorIndex.value, state = pickerState)
    }

    /**
     * Switches to another sector. For example, with three sectors and index 2,
     * isDepartureDestination becomes false and isFinalDestination becomes true. The index must lie
     * within the sectors list, or the indexing below throws. _sectorIndex is set before
     * setupActiveSector because that method reads sectorIndex.value.
     */
    fun onDateClick(selectedSectorIndex: Int) {
        // Cleared so that setupActiveSector scrolls to the new sector's date.
        pickerState.isCalendarScrolled = false
        val sectors = arguments.travelParams.sectors
        pickerState.isDepartureDestination = selectedSectorIndex == 0
        pickerState.isFinalDestination = selectedSectorIndex == sectors.lastIndex
        pickerState.forgetRememberedDepartureStatus()
        // Set before loadPrices, so the facade fetches prices again for the new sector.
        loadCalendarPricesFacade.setReloadPrices()
        _sectorIndex.value = selectedSectorIndex

        val sector = _travelParams.value.sectors[selectedSectorIndex]

        pickerState.departureStatus = sector.departureStatus.toCalendarTravelStatus()
        // When the sector has no return status, the picker keeps its current return status.
        pickerState.returnStatus = sector.returnStatus?.toCalendarTravelStatus() ?: pickerState.returnStatus
        setupActiveSector()

        loadPrices()
    }

    fun startDisplayedTimer() {
        // Stamps the current instant on pickerState at the moment the picker is displayed.
        pickerState.pickerDisplayedAt = Instant.now()
    }

    private fun setupActiveSector() {
        val travelParams = _travelParams.value
        pickerState.setup(travelParams, sectorIndex.value)
        // Scrolls only once per sector. The flag is set here, and only onDateClick clears it.
        if (!pickerState.isCalendarScrolled) {
            pickerState.isCalendarScrolled = true
            _scrollDate.value = pickerState.getScrollDate(travelParams, sectorIndex.value)
        }
        _highlighted.value = getHighlightedSections()
        _selected.value = getSelectedSections()
        _pickerVisual.value = calendarPickerVisualFactory.create(pickerState, isOneWayOrReturn)
    }

    /**
     * Clears only the selection flags and direction. Departure and return statuses are left
     * untouched.
     */
    private fun unselect() {
        pickerState.isTimeOfStaySelected = false
        pickerState.isDepartureSelected = false
        pickerState.isReturnSelected = false
        pickerState.selectedFlightDirection = CalendarDirectionVisual.NONE
        loadCalendarPricesFacade.showHiddenPriceInfoMessage(_travelParams.value, sectorIndex.value)
    }

    /**
     * Rewrites the status of each selected side for the new mode. The calendar scrolls only when a
     * side had no date and now has one. For example, a NotSet departure switched to a date mode
     * scrolls to its first date, while an existing date does not force a scroll.
     */
    private fun setMode(mode: CalendarMode) {
        pickerState.selectedCalendarMode = mode
        if (pickerState.isDepartureSelected) {
            val forceScroll = pickerState.departureStatus.isNotDate()
            // For nomad trips, the default date is the last date of the first sector's departure;
            // for every other trip type it is today's date from the injected clock.
            val departureMinDate = if (_travelParams.value.travelType == TravelType.NOMAD) {
                _travelParams.value.sectors.first().departureStatus.lastDate.toLocalDate()
            } else {
                clock.nowLocalDate()
            }
            pickerState.departureStatus = pickerState.getNewDepartureStatus(newMode = mode, defaultDate = departureMinDate)
            pickerState.departureCalendarMode = mode
            if (forceScroll && pickerState.departureStatus.isDate()) {
                _scrollDate.value = pickerState.departureStatus.firstDateOrNull()
            }
        }
        if (pickerState.isReturnSelected) {
            val forceScroll = pickerState.returnStatus.isNotDate()
            pickerState.returnStatus = pickerState.getNewReturnStatus(newMode = mode)
            pickerState.returnCalendarMode = mode
            if (forceScroll && pickerState.returnStatus.isDate()) {
                _scrollDate.value = pickerState.returnStatus.firstDateOrNull()
            }
        }
    }

    /**
     * Copies the pending slider value into whichever sides are selected. A null value leaves both
     * statuses unchanged.
     */
    private fun setTimeOfStayChanged() {
        val state = pickerState
        val timeOfStay = state.timeOfStayStatus
        if (timeOfStay != null) {
            if (state.isDepartureSelected) {
                state.departureStatus = timeOfStay
            }
            if (state.isReturnSelected) {
                state.returnStatus = timeOfStay
            }
        }
    }

    /**
     * With return enabled, there are up to two sections, and the one matching activeTab is active.
     * Otherwise there is a single departure section that is always active and typed NONE. Sides
     * without a date range are skipped, so the list is empty when no dates are set.
     */
    private fun getSelectedSections(): List<SelectedSection> {
        val result: MutableList<SelectedSection> = mutableListOf()
        val state = pickerState
        val departureRange = state.departureStatus.toCalendarDateRange()
        val returnRange = state.returnStatus.toCalendarDateRange()
        val sector = _travelParams.value.getSector(sectorIndex.value)
        if (state.isReturnEnabled) {
            if (departureRange != null) {
                val departureType = CalendarSectionType.DEPARTURE
                result.add(
                    SelectedSection(
                        dateRange = departureRange,
                        label = state.calendarTypeVisual.departure.getLabel(sector, resources),
                        isActive = state.activeTab == departureType,
                        isIntervalAllowed = state.isDepartureIntervalAllowed,
                        sectionType = departureType
                    )
                )
            }
            if (returnRange != null) {
                val arrivalType = CalendarSectionType.RETURN
                result.add(
                    SelectedSection(
                        dateRange = returnRange,
                        label = state.calendarTypeVisual.arrival.getLabel(sector, resources),
                        isActive = state.activeTab == arrivalType,
                        isIntervalAllowed = state.isReturnIntervalAllowed,
                        sectionType = arrivalType
                    )
                )
            }
        } else if (departureRange != null) {
            result.add(
                SelectedSection(
                    dateRange = departureRange,
                    label = state.calendarTypeVisual.departure.getLabel(sector, resources),
                    isActive = true,
                    isIntervalAllowed = state.isDepartureIntervalAllowed,
                    sectionType = CalendarSectionType.NONE
                )
            )
        }
        return result
    }

    /**
     * Applies only to multi-city and nomad pickers. For example, while editing sector 1 of three,
     * sectors 0 and 2 are highlighted when they have departure dates.
     */
    private fun getHighlightedSections(): List<HighlightedSection> {
        val result: MutableList<HighlightedSection> = mutableListOf()
        val state = pickerState
        if (listOf(CalendarTypeVisual.MULTI_CITY, CalendarTypeVisual.NOMAD).contains(state.calendarTypeVisual)) {
            _travelParams.value.sectors.forEachIndexed { index, sector ->
                val dateRange = sector.departureStatus.dates
                if (dateRange != null && index != sectorIndex.value) {
                    result.add(
                        HighlightedSection(
                            dateRange = dateRange.toCalendarDateRange(),
                            label = state.calendarTypeVisual.departure.getLabel(sector, resources)
                        )
                    )
                }
            }
        }
        return result
    }

    private fun loadPricesForReturn(scope: CoroutineScope) {
        // The previous job is cancelled even when loading is now disabled, so an outdated request
        // cannot finish after the change.
        loadPricesJob?.cancel()
        if (isPriceLoadingEnabled) {
            loadPricesJob = scope.launch {
                val travelParams = _travelParams.value.updateTravelParams(
                    index = sectorIndex.value,
                    state = pickerState
                )
                loadCalendarPricesFacade(travelParams, pickerState, sectorIndex.value, getPriceColorCoding())
            }
        }
    }

    /**
     * Depends on isDatesVisible, which is fixed by the arguments. The result is therefore either
     * always one tag per sector or always empty.
     */
    private fun getSectorDateTags(travelParams: TravelParams): List<SectorDateTagVisual> = if (isDatesVisible) {
        travelParams.sectors.mapIndexed { i, sector ->
            SectorDateTagVisual(i, travelStatusFormatter.getTravelStatusString(sector.departureStatus))
        }
    } else {
        emptyList()
    }

    /**
     * Sent through sendNavigationAction. SaveAction carries the final result, and
     * SupportInfoAction reports the picker type after a mode change.
     */
    sealed class NavigationAction {
        data class SaveAction(
            val source: ICalendarNavContracts.Source,
            val result: CalendarPickerResult
        ) : BaseNavigationAction

        data class SupportInfoAction(
            val calendarType: CalendarTypeVisual
        ) : BaseNavigationAction
    }

    /**
     * Value type for the time-of-stay dialog: the allowed range (min, max) and the chosen range
     * (selectedFrom, selectedTo).
     */
    class TimeOfStay(
        val min: Int,
        val max: Int,
        val selectedFrom: Int,
        val selectedTo: Int
    ) {
        /**
         * Two instances are equal only when all four ints match. _timeOfStay depends on this,
         * because StateFlow uses equality to skip repeated values.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TimeOfStay) return false
            if (min != other.min) return false
            if (max != other.max) return false
            if (selectedFrom != other.selectedFrom) return false
            if (selectedTo != other.selectedTo) return false

            return true
        }

        /**
         * Combines the same four fields with the usual multiplier of 31, so instances that are
         * equal always get equal hash codes.
         */
        override fun hashCode(): Int {
            var result = min
            result = 31 * result + max
            result = 31 * result + selectedFrom
            result = 31 * result + selectedTo
            return result
        }

        override fun toString(): String {
            return "TimeOfStay(min=$min, max=$max, selectedFrom=$selectedFrom, selectedTo=$selectedTo)"
        }
    }
}
