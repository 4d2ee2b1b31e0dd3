/*
 * Runs the travel search form: the current search lives in travelParamsStore, and every picker
 * result, swap, added or removed sector and location update changes the store first. emitVisual
 * then rebuilds the visual LiveData from the store. Each click handler sends a navigation event
 * and registers a callback on the matching picker observer; the callback's result handler changes
 * and saves the store, re-emits the visual and restarts or stops the pre-emptive flight search.
 * setup loads the store before the visual is first rebuilt. Search either navigates to results or,
 * when the form is opened as a picker, sends the edited params back through
 * modifyJourneyPickerEmitter.
 */
package com.draviria.android.search.travelform.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.draviria.android.app.engine.InitEngine
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.liveEvent
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.feature.search.calendar.api.CalendarPickerArguments
import com.draviria.android.feature.search.calendar.api.CalendarPickerResult
import com.draviria.android.feature.search.calendar.api.CalendarSectionType
import com.draviria.android.feature.search.calendar.api.ICalendarNavContracts
import com.draviria.android.search.calendar.toCalendarStatus
import com.draviria.android.search.calendar.toCalendarTravelParams
import com.draviria.android.search.calendar.toTravelStatus
import com.draviria.android.search.calendar.withCalendarDates
import com.draviria.android.search.connector.CalendarPickerObserver
import com.draviria.android.search.connector.ModifyJourneyPickerEmitter
import com.draviria.android.search.connector.PassengersBagsPickerObserver
import com.draviria.android.search.connector.PlacePickerObserver
import com.draviria.android.search.connector.TravelTypePickerObserver
import com.draviria.android.search.extension.isLastSectorDepartureAnytime
import com.draviria.android.search.extension.isLastSectorFromPlacesEmpty
import com.draviria.android.search.extension.isLastSectorToPlacesAnywhere
import com.draviria.android.search.extension.isPlacesValid
import com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel
import com.draviria.android.search.picker.viewmodel.TravelTypePickerViewModel
import com.draviria.android.search.placepicker.viewmodel.PlacePickerViewModel
import com.draviria.android.search.searchfragment.viewmodel.IBannerVisual
import com.draviria.android.search.tracking.SearchEventTracker
import com.draviria.android.search.travelform.engine.SearchBannerRepository
import com.draviria.android.search.travelform.engine.TravelEngine
import com.draviria.android.search.travelform.model.NomadTripFactory
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.SortType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelParamsSector
import com.draviria.android.search.travelform.model.TravelPlaces
import com.draviria.android.search.travelform.model.TravelStatus
import com.draviria.android.search.travelform.network.request.FlightsArguments
import com.draviria.android.search.travelform.network.request.TravelRequestsFactory
import com.draviria.android.search.travelform.tracking.TravelFormEventTracker
import com.draviria.android.search.travelresults.model.TravelParamsFactory
import com.draviria.android.search.travelresults.model.tag.TravelFilters
import com.draviria.android.search.travelresults.tracking.TravelResultsEventTracker
import com.draviria.android.search.travelresults.viewmodel.TravelResultsViewModel
import com.draviria.android.search.utils.Clock
import com.draviria.android.webview.viewmodel.WebViewPage
import com.skypicker.main.R
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnMainThread
import com.evtevia.skypicker.extension.withTimeAtStartOfDay
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.SearchBannerKeys
import com.evtevia.skypicker.realm.RCity
import io.reactivex.disposables.Disposable

import timber.log.Timber

/**
 * Form state has one home, travelParamsStore; the visual is derived from it and is never the
 * source for params, except when choosing which item type a sector index maps to.
 */
class TravelFormViewModel(
    state: SavedStateHandle,
    private val travelParamsStore: TravelParamsStore,
    private val calendarPickerObserver: CalendarPickerObserver,
    private val placePickerObserver: PlacePickerObserver,
    private val travelTypePickerObserver: TravelTypePickerObserver,
    private val passengersBagsPickerObserver: PassengersBagsPickerObserver,
    private val modifyJourneyPickerEmitter: ModifyJourneyPickerEmitter,
    private val featureConfig: FeatureConfig,
    private val initEngine: InitEngine,
    private val travelEngine: TravelEngine,
    private val bottomBannerVisualFactory: BottomBannerVisualFactory,
    private val nomadTripFactory: NomadTripFactory,
    private val requestsFactory: TravelRequestsFactory,
    private val travelVisualFactory: TravelVisualFactory,
    private val updateRoomsCarsFormParamsFactory: UpdateRoomsCarsFormParamsFactory,
    private val searchBannerRepository: SearchBannerRepository,
    private val searchEventTracker: SearchEventTracker,
    private val clock: Clock,
    private val formEventTracker: TravelFormEventTracker,
    private val resultsEventTracker: TravelResultsEventTracker
) : BaseViewModel<TravelFormViewModel.Arguments>(state) {

    /**
     * The initial visual uses the initial params, or a default TravelParams, as both current and
     * baseline values. It is built before setup loads the store, and emitVisual replaces it.
     */
    val visual: MutableLiveData<ITravelVisual> by liveData(
        travelVisualFactory.create(
            arguments.initialTravelParams ?: TravelParams(),
            arguments.initialTravelParams ?: TravelParams(),
            arguments.isOpenedAsPicker
        )
    )
    /**
     * Carries one-shot navigation and dialog requests to the screen. Handlers use both setEvent
     * and LiveData's postValue; postValue delivers on the main thread at a later point.
     */
    val event: LiveData<TravelFormEvent> by liveEvent()

    /**
     * A non-null initialTravelParams is written into the store and restored on close.
     * isOpenedAsPicker changes what search does and limits the travel type picker to one-way and
     * return. isDestinationAnywhereVisible is read by getSupportedTypes.
     */
    class Arguments(
        val searchType: SearchType? = null,
        val initialTravelParams: TravelParams? = null,
        val isOpenedAsPicker: Boolean = false,
        val isDestinationAnywhereVisible: Boolean = true
    ) : PersistentData()

    /**
     * Handed back through modifyJourneyPickerEmitter when the form is used as a picker.
     */
    data class Result(val travelParams: TravelParams) : PersistentData()

    /**
     * Screen requests. ClosePicker, ShowManageMyBooking and ShowWebView are posted; the others go
     * through setEvent.
     */
    sealed class TravelFormEvent {
        object ClosePicker : TravelFormEvent()
        class ShowAlertDialog(val stringId: Int) : TravelFormEvent()
        class ShowBanner(val banner: IBannerVisual?) : TravelFormEvent()
        class ShowCalendarPicker(val arguments: CalendarPickerArguments) : TravelFormEvent()
        object ShowManageMyBooking : TravelFormEvent()
        class ShowPassengersBagsPicker(val arguments: PassengersBagsPickerViewModel.Arguments) : TravelFormEvent()
        class ShowPlacePicker(val arguments: PlacePickerViewModel.Arguments) : TravelFormEvent()
        class ShowTravelResults(val arguments: TravelResultsViewModel.Arguments) : TravelFormEvent()
        class ShowTravelTypePicker(val arguments: TravelTypePickerViewModel.Arguments) : TravelFormEvent()
        class ShowWebView(val url: WebViewPage) : TravelFormEvent()
    }

    /**
     * When arguments come with initial params, those params replace whatever the store held, are
     * saved, and the visual is rebuilt at once.
     */
    override fun onNewArguments(arguments: Arguments) {
        Timber.d("onNewArguments(): arguments: %s", arguments)
        super.onNewArguments(arguments)

        if (null != arguments.initialTravelParams) {
            travelParamsStore.setParams(arguments.initialTravelParams!!)
            travelParamsStore.save()
            emitVisual()
        }
    }

    /**
     * Used when no arguments are passed: a return search shown as a full form, not a picker.
     */
    override fun createDefaultArguments() =
        Arguments(searchType = SearchType.RETURN, initialTravelParams = null, isOpenedAsPicker = false)

    /**
     * Several edits change the store without saving it, such as swaps, added multi-city segments,
     * stopovers and location updates. The save here keeps them.
     */
    override fun onCleared() {
        travelParamsStore.save()
        super.onCleared()
    }

    /**
     * The store is loaded first, so the update and the first emitVisual work on persisted params
     * rather than defaults.
     */
    fun setup() {
        Timber.d("setup: arguments: %s, state: %s", arguments, state)
        travelParamsStore.load()

        // When the cabin bags feature is off, 0 is passed to update instead of the stored count.
        var cabinBagsCount = 0
        if (featureConfig.isCabinBagsInSearchEnabled) {
            cabinBagsCount = travelParamsStore.getParams().cabinBagsCount
        }
        // The current time is truncated to the start of the day before it is handed to the store
        // together with the bag count.
        travelParamsStore.update(clock.nowLocalDateTime().withTimeAtStartOfDay(), cabinBagsCount)

        emitVisual()
        // This runs last, so the location subscription merges places into params that are already
        // loaded and updated.
        subscribeToCurrentLocationIfNeeded()
    }

    /**
     * The banner keys are fetched only while the repository says the banner is open. A failed
     * fetch falls back to locally stored keys in onInitBannerError. The subscription is stored so
     * it is disposed with the view model.
     */
    fun initBanner() {
        if (searchBannerRepository.isBannerOpened) {
            storeDisposable(
                searchBannerRepository
                    .getSearchBannerKeys()
                    .subscribeOnMainThread({
                        onInitBanner(it)
                    },
                        { onInitBannerError(it) })
            )
        } else {
            // A closed banner is reported as a ShowBanner event with a null banner.
            event.setEvent(TravelFormEvent.ShowBanner(null))
        }
    }

    // region navigation handlers
    // region travel type handlers
    fun onTravelTypeContainerClicked() {
        Timber.d("onTravelTypeContainerClicked()")
        showTravelTypePicker()
    }

    /**
     * With no visual yet, ONE_WAY is sent as the selection. The event is sent first; the picker's
     * answer then comes through travelTypePickerObserver.
     */
    private fun showTravelTypePicker() {
        Timber.d("showTravelTypePicker()")

        val selectedTravelType = visual.value?.travelType ?: TravelTypeVisual.ONE_WAY_TRAVEL
        val pickerArguments = TravelTypePickerViewModel.Arguments(selectedTravelType, oneWayAndReturnOptionsOnly = arguments.isOpenedAsPicker)
        event.setEvent(TravelFormEvent.ShowTravelTypePicker(pickerArguments))

        travelTypePickerObserver.observe { result ->
            onTravelTypeChangeSuccess(result)
        }
    }

    /**
     * There are three outcomes. A non-empty result with a different type changes the search. An
     * empty result only tracks a close tap. A non-empty result equal to the current type does
     * nothing.
     */
    fun onTravelTypeChangeSuccess(pickerResult: TravelTypePickerViewModel.Result) {
        Timber.d("onTravelTypeChangeSuccess(): pickerResult: %s", pickerResult)

        when {
            !pickerResult.isEmpty() && pickerResult.selectedTravelTypeVisual != visual.value?.travelType -> {
                val searchType = SearchType.valueOf(pickerResult.selectedTravelTypeVisual)
                travelParamsStore.setSearchType(searchType)
                travelParamsStore.save()

                emitVisual()
                // The search type decides whether the pre-emptive search may run at all, so it is
                // reevaluated after every type change.
                updatePreEmptiveSearch()

                searchEventTracker.trackSearchTripTypeSelected(searchType)
            }
            pickerResult.isEmpty() -> {
                searchEventTracker.trackSearchCloseTapped(Source.TRAVEL_TRIP_TYPE)
            }
        }
    }
    //endregion

    //region passengers and bags handlers
    fun onPassengersAndBagsContainerClicked() {
        Timber.d("onPassengersAndBagsContainerClicked()")
        showPassengersAndBagsPicker()
    }

    /**
     * Bag rows depend on the search type. For example, RETURN with the feature on shows both bag
     * kinds, MULTICITY shows only checked bags, and NOMAD hides both.
     */
    private fun showPassengersAndBagsPicker() {
        Timber.d("showPassengersAndBagsPicker()")

        // Inside this with block, the local val named arguments shadows the view model's arguments
        // property.
        with(travelParamsStore.getParams()) {
            val arguments = PassengersBagsPickerViewModel.Arguments(
                adultsCount,
                childrenCount,
                infantsCount,
                areBagsVisible = searchType != SearchType.NOMAD,
                checkedBagsCount = checkedBagsCount,
                cabinBagsCount = cabinBagsCount,
                selectedCabinClass = cabinClass,
                mixedCabinClasses = mixWithCabins,
                areCabinBagsVisible = !arrayOf(SearchType.NOMAD, SearchType.MULTICITY).contains(searchType) &&
                        featureConfig.isCabinBagsInSearchEnabled
            )
            event.setEvent(TravelFormEvent.ShowPassengersBagsPicker(arguments))
        }

        passengersBagsPickerObserver.observe { result ->
            onPassengersAndBagsChangeSuccess(result)
        }
    }

    /**
     * An empty result means the picker was dismissed without a choice, which is only tracked.
     */
    fun onPassengersAndBagsChangeSuccess(result: PassengersBagsPickerViewModel.Result) {
        Timber.d("onPassengersAndBagsChangeSuccess(): result: %s", result)

        if (!result.isEmpty) {
            travelParamsStore.setGuests(
                result.adultsCount,
                result.childrenCount,
                result.infantsCount,
                result.cabinBagsCount,
                result.checkedBagsCount
            )

            travelParamsStore.setCabinClass(result.selectedCabinClass, result.mixedCabinClasses)
            travelParamsStore.save()

            emitVisual()
            // Tracking reads the params after they are saved, so it sees the new guests and cabin
            // class.
            formEventTracker.onCarriageSelected(travelParamsStore.getParams())

            updatePreEmptiveSearch()
        } else {
            searchEventTracker.trackSearchCloseTapped(Source.TRAVEL_GUEST)
        }
    }
    //endregion

    //region banner handlers
    private fun onInitBanner(searchBannerKeys: SearchBannerKeys) {
        val banner = bottomBannerVisualFactory.getDefaultBottomBanner(searchBannerKeys)
        formEventTracker.onBannerDisplayed(banner)
        event.setEvent(TravelFormEvent.ShowBanner(banner))
    }

    /**
     * On a failed fetch, the banner is still shown, built from keys the repository keeps locally.
     */
    private fun onInitBannerError(throwable: Throwable) {
        Timber.d(throwable, "onInitBannerError()")
        onInitBanner(searchBannerRepository.getFromLocalStorage())
    }

    /**
     * Banner types other than link and dual banners only get the tap tracked.
     */
    fun onBannerClicked(banner: IBannerVisual) {
        when (banner) {
            is LinkBannerVisual -> onLinkBannerClicked(banner)
            is DualBannerVisual -> onTwoParagraphsBannerClicked(banner)
        }
        formEventTracker.onBannerTapped(banner)
    }

    private fun onLinkBannerClicked(banner: LinkBannerVisual) {
        event.postValue(TravelFormEvent.ShowWebView(banner.url))
    }

    /**
     * FIRST opens the first URL only if one is set, SECOND opens booking management, and CLOSE
     * marks the banner closed. A null selection is ignored.
     */
    private fun onTwoParagraphsBannerClicked(banner: DualBannerVisual) {
        when (banner.selectedParagraph) {
            DualBannerVisual.SelectedParagraph.FIRST -> {
                banner.firstUrl?.let { it ->
                    event.postValue(TravelFormEvent.ShowWebView(it))
                }
            }
            DualBannerVisual.SelectedParagraph.SECOND -> {
                event.postValue(TravelFormEvent.ShowManageMyBooking)
            }
            DualBannerVisual.SelectedParagraph.CLOSE -> {
                // After this, initBanner skips the fetch and sends a null banner.
                searchBannerRepository.isBannerOpened = false
            }
            null -> Unit
        }
    }

    //endregion

    fun onDateChangeSuccess(sectorIndex: Int, calendarResult: CalendarPickerResult) {
        Timber.d("onDateChangeSuccess(): sectorIndex: $sectorIndex, calendarResult: $calendarResult")

        // updateDatesFilter compares the merged params with the store's current params. For
        // example, picking a new departure date resets flyDays and returnFlyDays, while reopening
        // and confirming the same dates keeps them.
        val filteredTravelParams = updateDatesFilter(travelParamsStore.getParams().withCalendarDates(calendarResult.travelParams))

        // With no visual, the item is null and the else branch stores the filtered params.
        val travelItem = visual.value?.getItemForSector(sectorIndex)

        when (travelItem) {
            is OneWayTravelVisual -> {
                // For a one-way item, the departure status of sector 0 is set from the calendar
                // result before the filtered params are written.
                travelParamsStore.setDepartureStatus(0, calendarResult.departureStatus.toTravelStatus())
                travelParamsStore.setParams(filteredTravelParams)
            }
            is NomadCardsVisual -> throw IllegalStateException("Unsupported item: $travelItem")
            else -> travelParamsStore.setParams(filteredTravelParams)
        }

        travelParamsStore.save()

        emitVisual()
        updatePreEmptiveSearch()
    }

    /**
     * Lets the screen persist pending store edits that handlers did not save.
     */
    fun saveTravelParams() {
        travelParamsStore.save()
    }

    //region one way handlers
    fun onOneWayTravelFromContainerClicked(oneWayTravelVisual: OneWayTravelVisual) {
        Timber.d("onOneWayTravelFromContainerClicked(): oneWayTravelVisual: %s", oneWayTravelVisual)

        // One-way searches use a single sector, so the index is always 0.
        showPlacePicker(0, PlacePickerViewModel.Mode.FROM, SearchType.ONE_WAY)
    }

    fun onOneWayTravelToContainerClicked(oneWayTravelVisual: OneWayTravelVisual) {
        Timber.d("onOneWayTravelToContainerClicked(): oneWayTravelVisual: %s", oneWayTravelVisual)

        showPlacePicker(0, PlacePickerViewModel.Mode.TO, SearchType.ONE_WAY)
    }

    /**
     * Only a departure status is passed, so the calendar's returnStatus stays null.
     */
    fun onOneWayClicked() {
        Timber.d("onOneWayClicked()")

        val params = travelParamsStore.getParams()
        showCalendarPicker(params, 0, params.sectors[0].departureStatus)
    }

    /**
     * The swap is neither saved nor followed by a pre-emptive search update here; a later save,
     * such as in onCleared, persists it.
     */
    fun onOneWayTravelDestinationsSwapClicked(oneWayTravelVisual: OneWayTravelVisual) {
        Timber.d("onOneWayTravelDestinationsSwapClicked(): oneWayTravelVisual: %s", oneWayTravelVisual)

        travelParamsStore.switchFromAndToPlaces(0)

        emitVisual()

        searchEventTracker.trackSearchSwitchPlacesSelected()
    }
    //endregion

    //region return handlers
    fun onReturnTravelFromContainerClicked(returnTravelVisual: ReturnTravelVisual) {
        Timber.d("onReturnTravelFromContainerClicked(): returnTravelVisual: %s", returnTravelVisual)

        showPlacePicker(0, PlacePickerViewModel.Mode.FROM, SearchType.RETURN)
    }

    fun onReturnTravelToContainerClicked(returnTravelVisual: ReturnTravelVisual) {
        Timber.d("onReturnTravelToContainerClicked(): returnTravelVisual: %s", returnTravelVisual)

        showPlacePicker(0, PlacePickerViewModel.Mode.TO, SearchType.RETURN)
    }

    /**
     * A return search keeps both dates on sector 0, so both statuses are passed to the calendar.
     */
    fun onReturnClicked() {
        Timber.d("onReturnClicked()")

        val params = travelParamsStore.getParams()
        val param = params.sectors[0]
        showCalendarPicker(
            params, 0,
            param.departureStatus,
            param.returnStatus
        )
    }

    fun onReturnTravelDestinationsSwapClicked(returnTravelVisual: ReturnTravelVisual) {
        Timber.d("onReturnTravelDestinationsSwapClicked(): returnTravelVisual: %s", returnTravelVisual)

        travelParamsStore.switchFromAndToPlaces(0)

        emitVisual()

        searchEventTracker.trackSearchSwitchPlacesSelected()
    }

    //endregion

    //region multi city handlers
    fun onMulticityTravelFromContainerClicked(position: Int, segment: MulticitySegmentVisual) {
        Timber.d("onMulticityTravelFromContainerClicked(): position: %s, segment: %s", position, segment)

        // For multi-city, the list position is the sector index itself.
        showPlacePicker(position, PlacePickerViewModel.Mode.FROM, SearchType.MULTICITY)
    }

    fun onMulticityTravelToContainerClicked(position: Int, segment: MulticitySegmentVisual) {
        Timber.d("onMulticityTravelToContainerClicked(): position: %s, segment: %s", position, segment)

        showPlacePicker(position, PlacePickerViewModel.Mode.TO, SearchType.MULTICITY)
    }

    fun onMultiCityClicked(position: Int) {
        Timber.d("onMultiCityClicked(): position: $position")

        val params = travelParamsStore.getParams()
        showCalendarPicker(
            params, position,
            params.sectors[position].departureStatus
        )
    }

    /**
     * Two guards come first. A last sector with no origin, or with an anywhere destination, gets
     * an alert, and so does a last sector that departs anytime. Only then is a sector inserted
     * after the clicked one.
     */
    fun onMulticityTravelAddSegmentClicked(clickedPosition: Int) {
        Timber.d("onMulticityTravelAddSegmentClicked(): clickedPosition: %s", clickedPosition)

        val params = travelParamsStore.getParams()

        if (params.isLastSectorFromPlacesEmpty() || params.isLastSectorToPlacesAnywhere()) {
            event.setEvent(
                TravelFormEvent.ShowAlertDialog(
                    R.string.form_search_multicity_add_destination_message
                )
            )
            return
        }

        if (params.isLastSectorDepartureAnytime()) {
            event.setEvent(TravelFormEvent.ShowAlertDialog(R.string.mobile_search_multicity_choose_date_range))
            return
        }

        val currentTravelVisual = visual.value
        // For example, tapping add on segment 1 inserts the new sector at index 2, and tracking
        // reports 2.
        val position = clickedPosition + 1

        travelParamsStore.addSectorMulticity(position)

        if (currentTravelVisual is MultiCityTravelVisual) {
            // The new segment visual is built from the sector read back from the store after the
            // insert, so it carries the store's defaults.
            val newVisual = travelVisualFactory.createMultiCitySegment(
                travelParamsStore.getParams().sectors[position]
            )
            currentTravelVisual.addSegment(newVisual, position)
            emitVisual()
        }

        searchEventTracker.trackSearchAddDestinationTapped(position)
    }

    fun onMulticityTravelDeleteSegmentClicked(
        position: Int,
        multicitySegmentVisual: MulticitySegmentVisual
    ) {
        Timber.d(
            "onMulticityTravelDeleteSegmentClicked(): position: %s, multicitySegmentVisual: %s",
            position, multicitySegmentVisual
        )

        // The store drops the sector before the visual is changed, so the later emitVisual
        // reflects the shorter list.
        travelParamsStore.removeSector(position)

        val currentTravelVisual = visual.value
        if (currentTravelVisual is MultiCityTravelVisual) {
            currentTravelVisual.deleteSegment(position)
            emitVisual()
        }

        searchEventTracker.trackSearchSegmentDeleted(SearchType.MULTICITY, position)
    }

    //endregion

    //region nomad handlers
    fun onDepartureFromClicked(nomadDepartureVisual: NomadDepartureVisual) {
        // Nomad params keep sector 0 as the departure, sectors 1 to n-2 as stopovers and the last
        // sector as the final destination. Every one of these keeps its place in fromPlaces.
        Timber.d("onDepartureFromClicked(): nomadDepartureVisual: %s", nomadDepartureVisual)
        showPlacePicker(0, PlacePickerViewModel.Mode.FROM, SearchType.NOMAD)
    }

    fun onNomadDepartureClicked() {
        Timber.d("onNomadDepartureClicked()")

        val params = travelParamsStore.getParams()
        showCalendarPicker(params, 0, params.sectors[0].departureStatus)
    }

    fun onStopoversClearAllClicked() {
        Timber.d("onStopoversClearAllClicked()")
        // Clearing only acts while the nomad visual is shown; otherwise the tap is ignored.
        if (visual.value is NomadTravelVisual) {
            travelParamsStore.removeStopovers()
            emitVisual()
        }
    }

    fun onStopoverRemoveClicked(nomadStopoverVisual: NomadStopoverVisual) {
        Timber.d(
            "onStopoverRemoveClicked(): nomadStopoverVisual: %s",
            nomadStopoverVisual
        )
        val currentTravelVisual = visual.value
        if (currentTravelVisual is NomadTravelVisual) {
            // Stopovers start at sector 1, because sector 0 is the departure. For example, the
            // second stopover, at index 1, is sector 2.
            val position = currentTravelVisual.stopoverIndexOf(nomadStopoverVisual) + 1
            travelParamsStore.removeSector(position)
            emitVisual()
            searchEventTracker.trackSearchSegmentDeleted(SearchType.NOMAD, position)
        }
    }

    fun onStopoverAtClicked(nomadStopoverVisual: NomadStopoverVisual) {
        Timber.d("onStopoverAtClicked(): nomadStopoverVisual: %s", nomadStopoverVisual)

        val currentTravelVisual = visual.value
        if (currentTravelVisual is NomadTravelVisual) {
            val position = currentTravelVisual.stopoverIndexOf(nomadStopoverVisual)
            // AT mode makes onAtPlacesChanged write the chosen place into this stopover's
            // fromPlaces.
            showPlacePicker(position + 1, PlacePickerViewModel.Mode.AT, SearchType.NOMAD)
        }
    }

    fun onNomadStopoverClicked(nomadStopoverVisual: NomadStopoverVisual) {
        Timber.d(
            "onNomadStopoverClicked(): nomadStopoverVisual: %s",
            nomadStopoverVisual
        )
        val currentTravelVisual = visual.value
        if (currentTravelVisual is NomadTravelVisual) {
            // The same +1 offset maps the stopover to its sector for the calendar.
            val position = currentTravelVisual.stopoverIndexOf(nomadStopoverVisual)
            val params = travelParamsStore.getParams()
            showCalendarPicker(
                params, position + 1,
                params.sectors[position + 1].departureStatus
            )
        }
    }

    fun onStopoverAddClicked() {
        Timber.d("onStopoverAddClicked()")
        // The sector is a default one with no place chosen yet, added only while the nomad visual
        // is shown.
        addStopover(TravelParamsFactory.createDefaultNomadTravelParamsSector())
    }

    fun onFinalDestinationToClicked(nomadFinalDestinationVisual: NomadFinalDestinationVisual) {
        Timber.d(
            "onFinalDestinationToClicked(): nomadFinalDestinationVisual: %s",
            nomadFinalDestinationVisual
        )
        // The final destination is picked in TO mode on the last sector, but onToPlacesChanged
        // stores it in that sector's fromPlaces.
        showPlacePicker(
            travelParamsStore.getParams().sectors.lastIndex, PlacePickerViewModel.Mode.TO,
            SearchType.NOMAD
        )
    }

    fun onNomadFinalDestinationClicked() {
        Timber.d("onNomadFinalDestinationClicked()")

        val params = travelParamsStore.getParams()
        val index = params.sectors.lastIndex
        showCalendarPicker(params, index, params.sectors[index].departureStatus)
    }

    fun onNomadInfoClick() {
        Timber.d("onNomadInfoClick()")
        // The info card tap adds an empty stopover, just like the add button.
        onStopoverAddClicked()
    }

    fun onNomadTripSelected(nomadTrip: INomadTrip, hasReachedEnd: Boolean) {
        Timber.d("onNomadTripSelected(): nomadTrip: %s", nomadTrip)

        // The departure and final sectors are read once, before any stopover is added, and every
        // candidate city is checked against both.
        val firstSector = travelParamsStore.getParams().sectors.first()
        val lastSector = travelParamsStore.getParams().sectors.last()

        // Each listed continent adds at most five of its cities as stopovers. Any other trip type
        // adds nothing but is still tracked.
        when (nomadTrip) {
            is Europe -> addCitiesAsStopovers(
                nomadTripFactory.getCitiesForTrip(NomadTripFactory.Continent.EUROPE),
                firstSector,
                lastSector
            )
            is Asia -> addCitiesAsStopovers(
                nomadTripFactory.getCitiesForTrip(NomadTripFactory.Continent.ASIA),
                firstSector,
                lastSector
            )
            is Australia -> addCitiesAsStopovers(
                nomadTripFactory.getCitiesForTrip(NomadTripFactory.Continent.OCEANIA),
                firstSector,
                lastSector
            )
            is NorthAmerica -> addCitiesAsStopovers(
                nomadTripFactory.getCitiesForTrip(NomadTripFactory.Continent.NORTH_AMERICA),
                firstSector,
                lastSector
            )
            is SouthAmerica -> addCitiesAsStopovers(
                nomadTripFactory.getCitiesForTrip(NomadTripFactory.Continent.SOUTH_AMERICA),
                firstSector,
                lastSector
            )
        }

        searchEventTracker.trackSearchNomadCarouselItemSelected(nomadTrip, hasReachedEnd)
    }

    //endregion

    private fun emitVisual() {
        // The store's params are compared against the initial params, or defaults, as a baseline.
        // Every store change meant to show on screen has to be followed by this call.
        visual.setValue(
            travelVisualFactory.create(
                travelParamsStore.getParams(),
                arguments.initialTravelParams ?: TravelParams(),
                arguments.isOpenedAsPicker
            )
        )
    }

    private fun showPlacePicker(
        sectorIndex: Int,
        mode: PlacePickerViewModel.Mode,
        searchType: SearchType
    ) {
        Timber.d("showPlacePicker(): sectorIndex: %s", sectorIndex)

        // The picker's selection, default place, exclusions and allowed place types are all
        // derived from the sector list. The result is handled by onPlacesChangeSuccess with the
        // same index and mode, captured in the lambda.
        val sectors = travelParamsStore.getParams().sectors
        val selectedPlaces = getSectorPlaces(
            sectors, sectorIndex, mode, searchType
        )

        // The default is the sector's first origin, even when picking a destination; it is null if
        // no origin is set.
        val defaultPlace = sectors[sectorIndex].fromPlaces.items.firstOrNull()
        val excludedPlaces = getExcludedPlaces(searchType, sectorIndex, sectors)


        val supportedTypes = getSupportedTypes(searchType, mode, sectors, sectorIndex)
        val passSelectionArguments = PlacePickerViewModel.Arguments(
            searchType,
            mode,
            true,
            supportedTypes,
            selectedPlaces.items,
            excludedPlaces.items,
            defaultPlace
        )

        event.setEvent(TravelFormEvent.ShowPlacePicker(passSelectionArguments))

        placePickerObserver.observe { result ->
            onPlacesChangeSuccess(sectorIndex, mode, result)
        }
    }

    /**
     * Only nomad searches exclude anything: the origin places of every sector for which
     * areSectorPlacesExcluded is true, flattened and without duplicates.
     */
    private fun getExcludedPlaces(
        searchType: SearchType,
        sectorIndex: Int,
        sectors: List<TravelParamsSector>
    ): TravelPlaces =
        when (searchType) {
            SearchType.NOMAD -> {
                sectors.filterIndexed { index, sector ->
                    areSectorPlacesExcluded(index, sectorIndex, sectors)
                }.map {
                    it.fromPlaces.items
                }.flatten().distinct().let {
                    TravelPlaces(it)
                }
            }
            else -> TravelPlaces()
        }

    /**
     * Anywhere is offered only for a TO pick on the last sector when the arguments allow it. For
     * example, a return form's destination gets PLUS_ANYWHERE, while sector 1 of a three-sector
     * multi-city gets DEFAULT.
     */
    private fun getSupportedTypes(
        searchType: SearchType,
        mode: PlacePickerViewModel.Mode,
        sectors: List<TravelParamsSector>,
        sectorIndex: Int
    ) =
        if (searchType == SearchType.NOMAD) {
            PlacePickerViewModel.SupportedTypes.STATIONS_CITIES
        } else if (mode == PlacePickerViewModel.Mode.FROM || sectors.lastIndex != sectorIndex || !arguments.isDestinationAnywhereVisible) {
            PlacePickerViewModel.SupportedTypes.DEFAULT
        } else PlacePickerViewModel.SupportedTypes.PLUS_ANYWHERE

    /**
     * Nomad sectors, and the FROM and AT modes, preselect the sector's fromPlaces. TO preselects
     * toPlaces, and any other mode starts empty.
     */
    private fun getSectorPlaces(
        sectors: List<TravelParamsSector>,
        sectorIndex: Int,
        mode: PlacePickerViewModel.Mode,
        searchType: SearchType
    ) = when {
        searchType == SearchType.NOMAD -> {
            sectors[sectorIndex].fromPlaces
        }
        mode != PlacePickerViewModel.Mode.FROM && mode != PlacePickerViewModel.Mode.AT -> {
            if (mode == PlacePickerViewModel.Mode.TO) {
                sectors[sectorIndex].toPlaces
            } else {
                TravelPlaces()
            }
        }
        else -> {
            sectors[sectorIndex].fromPlaces
        }
    }

    // Only the departure and the final destination may share places; every other sector is excluded.
    private fun areSectorPlacesExcluded(
        index: Int,
        selectedIndex: Int,
        sectors: List<TravelParamsSector>
    ): Boolean {
        // For example, with four sectors and stopover 1 selected, sectors 0, 2 and 3 are excluded.
        // Selecting the departure (0) excludes 1 and 2. Selecting the final sector (3) excludes 1
        // and 2.
        if (selectedIndex == index)
            return false

        val lastTimeBorder = selectedIndex == 0 || selectedIndex == sectors.size -1
        val currentTimeBorder = selectedIndex == sectors.size -1
        val scannedTimeBorder = index == 0
        val scannedTimeLast = index == sectors.size -1

        if (lastTimeBorder && scannedTimeLast) {
            return false
        }

        if (currentTimeBorder && scannedTimeBorder) {
            return false
        }

        return true
    }

    /**
     * A non-empty result updates the store by mode, is tracked, saved and refreshes the
     * pre-emptive search. An empty result only tracks a close, and AT is counted as a destination
     * in both tracking paths.
     */
    fun onPlacesChangeSuccess(
        sectorIndex: Int,
        mode: PlacePickerViewModel.Mode,
        placePickerResult: PlacePickerViewModel.Result
    ) {
        Timber.d(
            "onFromPlacesChangeSuccess(): sectorIndex: %s, placePickerResult: %s",
            sectorIndex,
            placePickerResult
        )

        if (!placePickerResult.isEmpty) {
            // The item is looked up before the store changes; its type selects the nomad special
            // cases and the exceptions.
            val item = visual.value?.getItemForSector(sectorIndex)

            when (mode) {
                PlacePickerViewModel.Mode.FROM -> onFromPlacesChanged(
                    sectorIndex,
                    placePickerResult,
                    item
                )
                PlacePickerViewModel.Mode.TO -> onToPlacesChanged(
                    item,
                    sectorIndex,
                    placePickerResult
                )
                PlacePickerViewModel.Mode.AT -> onAtPlacesChanged(
                    item,
                    sectorIndex,
                    placePickerResult
                )
                else -> { }
            }

            val ids = placePickerResult.resultPlaces.items.map { it.id }.toTypedArray()

            // The segment index is tracked only for multi-city with more than one segment;
            // otherwise null is sent.
            val segment = if (travelParamsStore.getParams().isMultiCityWithMoreThanOneSegment) sectorIndex else null

            when (mode) {
                PlacePickerViewModel.Mode.FROM -> searchEventTracker.trackSearchOriginSelected(ids, ids.size, segment)
                PlacePickerViewModel.Mode.TO -> searchEventTracker.trackSearchDestinationSelected(ids, ids.size, segment)
                else -> {
                    searchEventTracker.trackSearchDestinationSelected(ids, ids.size, segment)
                }
            }

            travelParamsStore.save()
            updatePreEmptiveSearch()
        } else {
            when (mode) {
                PlacePickerViewModel.Mode.FROM -> searchEventTracker.trackSearchCloseTapped(Source.TRAVEL_ORIGIN)
                PlacePickerViewModel.Mode.TO -> searchEventTracker.trackSearchCloseTapped(Source.TRAVEL_DESTINATION)
                else -> {
                    searchEventTracker.trackSearchCloseTapped(Source.TRAVEL_DESTINATION)
                }
            }
        }
    }

    /**
     * The origin is written first. A nomad departure is also copied into the last sector. Other
     * nomad items reach their places through AT or TO, so a FROM result for them throws.
     */
    private fun onFromPlacesChanged(
        sectorIndex: Int,
        placePickerResult: PlacePickerViewModel.Result,
        item: ITravelItem?
    ) {
        travelParamsStore.setFromPlaces(sectorIndex, placePickerResult.resultPlaces)

        when (item) {
            is NomadDepartureVisual -> {
                // a nomad trip ends where it departs from
                val position = travelParamsStore.getParams().sectors.lastIndex
                travelParamsStore.setFromPlaces(position, placePickerResult.resultPlaces)
            }
            is NomadStopoverVisual,
            is NomadFinalDestinationVisual,
            is NomadCardsVisual -> throw IllegalStateException("Unsupported item: $item")
            else -> Unit
        }

        emitVisual()
        // A new origin may be the current position, so the location subscription is checked again.
        subscribeToCurrentLocationIfNeeded()
    }

    /**
     * Only stopovers accept AT; their place is stored as the sector's fromPlaces, and any other
     * item throws.
     */
    private fun onAtPlacesChanged(
        item: ITravelItem?,
        sectorIndex: Int,
        placePickerResult: PlacePickerViewModel.Result
    ) = when (item) {
        is NomadStopoverVisual -> travelParamsStore.setFromPlaces(
            sectorIndex, placePickerResult.resultPlaces
        )
        else -> throw IllegalStateException("Unsupported item: $item")
    }.also {
        emitVisual()
    }

    /**
     * A nomad final destination is stored as the last sector's fromPlaces, not its toPlaces. Other
     * nomad items throw, and non-nomad items set toPlaces.
     */
    private fun onToPlacesChanged(
        item: ITravelItem?,
        sectorIndex: Int,
        placePickerResult: PlacePickerViewModel.Result
    ) = when (item) {
        is NomadDepartureVisual, is NomadStopoverVisual, is NomadCardsVisual -> throw IllegalStateException(
            "Unsupported item: $item"
        )
        is NomadFinalDestinationVisual -> travelParamsStore.setFromPlaces(
            sectorIndex,
            placePickerResult.resultPlaces
        )
        else -> travelParamsStore.setToPlaces(sectorIndex, placePickerResult.resultPlaces)
    }.also {
        emitVisual()
    }

    private fun updatePreEmptiveSearch() {
        val travelParams = travelParamsStore.getParams()

        // Because && binds tighter than ||, this stops when places are invalid, or when the type
        // is neither ONE_WAY nor RETURN and is not a two-sector nomad with different places. For
        // example, valid MULTICITY stops the search, while a nomad A→B with no stopovers runs as a
        // return search.
        if (!travelParams.isPlacesValid() || travelParams.searchType !in arrayOf(SearchType.ONE_WAY, SearchType.RETURN) && !shouldBeNomadConvertedToReturnTravel(travelParams)) {
            travelEngine.stopPreEmptiveSearch()
        } else {
            // The request uses default sort and fresh filters. Only FlightsArguments start a
            // search; any other kind leaves the engine untouched.
            val arguments = requestsFactory.createRequestFromParams(travelParams.convertNomadParamsToReturnParamsIfNeeded().resetFilters())

            if (arguments is FlightsArguments) {
                travelEngine.startPreEmptiveSearch(arguments)
            }
        }
    }

    private fun showCalendarPicker(
        travelParams: TravelParams,
        sectorIndex: Int,
        departureStatus: TravelStatus,
        returnStatus: TravelStatus? = null
    ) {
        // The calendar always opens on its departure section for the given sector. returnStatus
        // stays null unless a return date is passed.
        val arguments = CalendarPickerArguments.Travel(
            travelParams.toCalendarTravelParams(),
            sectorIndex,
            ICalendarNavContracts.Source.Travel,
            CalendarSectionType.DEPARTURE
        ).copy(departureStatus = departureStatus.toCalendarStatus(), returnStatus = returnStatus?.toCalendarStatus())
        event.setEvent(TravelFormEvent.ShowCalendarPicker(arguments))

        calendarPickerObserver.observe { result ->
            onDateChangeSuccess(sectorIndex, result)
        }
    }

    //region utils
    private var currentLocationDisposable: Disposable? = null

    private fun subscribeToCurrentLocationIfNeeded() {
        // Called from setup and after every origin change.
        val travelParams = travelParamsStore.getParams()
        // Only params that contain the current position subscribe. A new subscription replaces
        // the previous one.
        if (!travelParams.containsCurrentPosition) {
            return
        }
        currentLocationDisposable?.dispose()

        // Each nearest place is merged into the store's current params, and the result replaces
        // them. The subscription is disposed with this view model.
        currentLocationDisposable = initEngine.nearestPlaceSubject
            .map { place ->
                TravelParamsFactory.updateTravelParamsWithCurrentLocationPlace(
                    place,
                    travelParamsStore.getParams()
                )
            }
            .subscribe { newTravelParams ->
                travelParamsStore.setParams(newTravelParams)
                emitVisual()
            }
            .storeDisposable(this)
    }

    /**
     * When dates changed, the store's current filters are kept except for flyDays and
     * returnFlyDays, which revert to TravelParams defaults. Unchanged params are returned as they
     * are.
     */
    private fun updateDatesFilter(calendarTravelParams: TravelParams): TravelParams {
        val currentTravelParams = travelParamsStore.getParams()
        val defaultParams = TravelParams()

        return if (currentTravelParams != calendarTravelParams) {
            calendarTravelParams.copy(
                filters = currentTravelParams.filters.copy(
                    flyDays = defaultParams.filters.flyDays,
                    returnFlyDays = defaultParams.filters.returnFlyDays
                )
            )
        } else {
            calendarTravelParams
        }
    }


    /**
     * Cities are filtered lazily against both sectors' origins, and the first five survivors are
     * taken. Cities with a null place are skipped after that cut, so fewer than five stopovers may
     * be added.
     */
    private fun addCitiesAsStopovers(
        cities: List<RCity>,
        firstSector: TravelParamsSector,
        lastSector: TravelParamsSector
    ) =
        cities.asSequence().filter { isUniqueStopover(it, firstSector) }.filter {
            isUniqueStopover(it, lastSector)
        }.take(5).forEach {
            it.place?.let { place ->
                addStopover(TravelParamsFactory.createDefaultNomadTravelParamsSector(place))
            }
        }

    private fun addStopover(stopover: TravelParamsSector) {
        // The stopover is added only while the nomad visual is shown, and the visual is rebuilt
        // after each one.
        if (visual.value is NomadTravelVisual) {
            travelParamsStore.addStopoverNomad(stopover)
            emitVisual()
        }
    }

    /**
     * A city counts as unique only if neither its own id nor any of its airport or station ids is
     * among the sector's origin ids. This is used for both the first and the last sector.
     */
    fun isUniqueStopover(city: RCity, firstSector: TravelParamsSector) =
        isUniqueCityStopover(city, firstSector) && isUniqueAirportStopover(city, firstSector) && isUniqueStationStopover(
            city, firstSector
        )

    fun isUniqueCityStopover(city: RCity, sector: TravelParamsSector): Boolean =
        sector.fromPlaces.items.map { it.id }.contains(city.id).not()

    fun isUniqueAirportStopover(city: RCity, sector: TravelParamsSector): Boolean =
        city.airports.filter { airport ->
            sector.fromPlaces.items.map { place -> place.id }.contains(airport.id)
        }.isEmpty()

    fun isUniqueStationStopover(city: RCity, sector: TravelParamsSector): Boolean =
        city.stations.filter { station ->
            sector.fromPlaces.items.map { place -> place.id }.contains(station.id)
        }.isEmpty()

    private fun hasNomadSamePlacesForDepartureAndFinalDestinations(params: TravelParams): Boolean {
        // A two-sector nomad whose departure and final destination hold equal places is rejected
        // on search.
        return params.isNomadWithoutStopovers() && (params.sectors[0]).fromPlaces == (params.sectors[1]).fromPlaces
    }

    private fun shouldBeNomadConvertedToReturnTravel(params: TravelParams): Boolean {
        // The opposite case, a two-sector nomad with differing places, is searched as a return
        // trip.
        return params.isNomadWithoutStopovers() && (params.sectors[0]).fromPlaces != (params.sectors[1]).fromPlaces
    }

    /**
     * Two sectors mean only a departure and a final destination, with no stopovers.
     */
    private fun TravelParams.isNomadWithoutStopovers() = this.searchType == SearchType.NOMAD && this.sectors.size == 2
    // endregion

    // region actions
    fun onCloseClicked() {
        Timber.d("onCloseClicked()")

        // Closing discards the edits by writing back and saving the initial params, if there were
        // any.
        if (arguments.initialTravelParams != null) {
            travelParamsStore.setParams(arguments.initialTravelParams!!)
            travelParamsStore.save()
        }

        resultsEventTracker.onModifyJourneyModalClosed(arguments.initialTravelParams ?: TravelParams())

        event.postValue(TravelFormEvent.ClosePicker)
    }

    fun onSearchClicked() {
        Timber.d("onSearchClicked()")

        // In picker mode, filters are adjusted and the result is sent back without the place
        // checks below. In full-form mode, places and nomad round trips are validated before
        // navigating to results.
        if (arguments.isOpenedAsPicker) {
            // Without an explicit search type, the default TravelParams search type is compared
            // against the stored one.
            modifyFilters(arguments.searchType ?: TravelParams().searchType)

            modifyJourneyPickerEmitter.emitResult(Result(travelParamsStore.getParams()))

            resultsEventTracker.onJourneyModifiedFromModify(arguments.initialTravelParams ?: TravelParams(), travelParamsStore.getParams())

            event.postValue(TravelFormEvent.ClosePicker)
        } else {
            val params = travelParamsStore.getParams()
            if (!params.isPlacesValid()) {
                event.setEvent(TravelFormEvent.ShowAlertDialog(R.string.mobile_search_alert_missing_input))
                return
            }

            if (hasNomadSamePlacesForDepartureAndFinalDestinations(params)) {
                event.setEvent(TravelFormEvent.ShowAlertDialog(R.string.mobile_search_nomad_alert_same_return))
                return
            }

            // Room and car search params are updated from these params only for non-nomad
            // searches.
            if (!params.isNomad) updateRoomsCarsFormParamsFactory.updateRoomsCarsParams(
                params
            )

            event.postValue(
                TravelFormEvent.ShowTravelResults(
                    TravelResultsViewModel.Arguments(
                        resultsScreenSource = Source.SEARCH,
                        travelParams = params.convertNomadParamsToReturnParamsIfNeeded().resetFilters()
                    )
                )
            )
        }
    }

    private fun TravelParams.convertNomadParamsToReturnParamsIfNeeded(): TravelParams {
        // For example, nomad sectors [A departing d1, B departing d2] become one return sector
        // A→B, leaving on d1 and returning on d2.
        return if (shouldBeNomadConvertedToReturnTravel(this)) {
            val departureSector = this.sectors[0]
            val arrivalSector = this.sectors[1]
            copy(
                searchType = SearchType.RETURN,
                sectors = listOf(
                    TravelParamsSector(
                        fromPlaces = departureSector.fromPlaces,
                        toPlaces = arrivalSector.fromPlaces,
                        departureStatus = departureSector.departureStatus,
                        returnStatus = arrivalSector.departureStatus
                    )
                )
            )
        } else {
            this
        }
    }

    fun modifyFilters(searchType: SearchType) {
        // a persisted one way search that differs from the requested type gets
        // its return sort type and return filters set to default
        val persistedTravelParams = travelParamsStore.getParams()

        // For example, stored ONE_WAY params opened for a RETURN search are reset, while stored
        // RETURN params are left alone.
        if (searchType != persistedTravelParams.searchType && persistedTravelParams.searchType == SearchType.ONE_WAY) {
            modifyFiltersForOneWay(persistedTravelParams)
        }
    }

    /**
     * The sort reset uses the params passed in, and the filter reset then reads the store again,
     * so both resets end up in the saved params.
     */
    private fun modifyFiltersForOneWay(params: TravelParams) {
        // return sort types are reset to the default one
        if (params.sortType in listOf(
                SortType.RETURN_LATEST_LANDING,
                SortType.RETURN_EARLIEST_LANDING,
                SortType.RETURN_LATEST_TAKEOFF,
                SortType.RETURN_EARLIEST_TAKEOFF)) {
            setDefaultSortType(params)
        }

        // same for return filters
        setDefaultFilters(travelParamsStore.getParams())

        travelParamsStore.save()
    }

    private fun setDefaultSortType(params: TravelParams) {
        // Only the sort type is replaced; everything else comes from the given params.
        val defaultParams = TravelParams()
        travelParamsStore.setParams(params.copy(sortType = defaultParams.sortType))
    }


    private fun setDefaultFilters(params: TravelParams) {
        // Only return-leg filters revert to defaults; the outbound filters are kept.
        val defaultFilters = TravelParams().filters

        travelParamsStore.setParams(params.copy(
            filters = params.filters.copy(
                returnArrivalTimeFrom = defaultFilters.returnArrivalTimeFrom,
                returnArrivalTimeTo = defaultFilters.returnArrivalTimeTo,
                returnDepartureTimeFrom = defaultFilters.returnDepartureTimeFrom,
                returnDepartureTimeTo = defaultFilters.returnDepartureTimeTo,
                returnFlyDays = defaultFilters.returnFlyDays,
                returnFromDifferentAirport = defaultFilters.returnFromDifferentAirport,
                returnToDifferentAirport = defaultFilters.returnToDifferentAirport)))
    }

    private fun TravelParams.resetFilters(): TravelParams {
        // Used for both the pre-emptive search and the results screen, so neither inherits the
        // user's sort or filters.
        return copy(sortType = TravelParams().sortType, filters = TravelFilters())
    }


    // endregion
}
