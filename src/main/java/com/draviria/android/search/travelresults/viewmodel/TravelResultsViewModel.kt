/*
 * Runs flight searches and shows their results. loadResults asks TravelRequestsFactory for
 * arguments, and the argument type picks one ResultLoader chain. Each chain stores the
 * itineraries, prepares visuals on a computation thread, shows them on the main thread, and then
 * calls one onGet...Next handler. That handler fills the tag cloud and calls onResultsShown. State
 * holds the travel params, the search-meta stack and the tag cloud. Any change to them goes
 * through onSearchChanged, which refreshes the header and tags and reloads. headerViewModel is
 * created in createNestedViewModels and must exist before onStart or any load.
 */
package com.draviria.android.search.travelresults.viewmodel

import android.os.SystemClock
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.draviria.android.architecture.viewmodel.nested.INestedViewModel
import com.draviria.android.architecture.viewmodel.nested.INestingViewModel
import com.draviria.android.core.helper.AbTestConfig
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.connector.ModifyJourneyPickerObserver
import com.draviria.android.search.fragment.OnTagClickListener
import com.draviria.android.search.picker.viewmodel.FilterTagPickerHostViewModel
import com.draviria.android.search.picker.viewmodel.PriceAlertPickerViewModel
import com.draviria.android.search.tracking.ISearchSessionIdStore
import com.draviria.android.search.traveldetail.viewmodel.TravelResultDetailViewModel
import com.draviria.android.search.travelform.engine.TravelEngine
import com.draviria.android.search.travelform.model.SortType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelParams.FlightRequestType
import com.draviria.android.search.travelform.model.TravelPlace
import com.draviria.android.search.travelform.network.request.AggregationFlightsArguments
import com.draviria.android.search.travelform.network.request.FlightsArguments
import com.draviria.android.search.travelform.network.request.FlightsMultiArguments
import com.draviria.android.search.travelform.network.request.NomadArguments
import com.draviria.android.search.travelform.network.request.TravelRequestsFactory
import com.draviria.android.search.travelform.network.response.aggregationflights.AggregationFlightsResponse
import com.draviria.android.search.travelform.network.response.getflights.FlightsResponse
import com.draviria.android.search.travelform.network.response.nomad.NomadItem
import com.draviria.android.search.travelform.network.response.nomad.NomadResponse
import com.draviria.android.search.travelform.viewmodel.TravelFormViewModel
import com.draviria.android.search.travelresults.banner.model.TravelResultsBannerFactory
import com.draviria.android.search.travelresults.banner.viewmodel.TravelResultsBannerVisualFactory
import com.draviria.android.search.travelresults.model.TravelItinerary
import com.draviria.android.search.travelresults.model.TravelItineraryFactory
import com.draviria.android.search.travelresults.model.stack.AggregatedSearchMeta
import com.draviria.android.search.travelresults.model.stack.ClassicSearchMeta
import com.draviria.android.search.travelresults.model.stack.ISearchMeta
import com.draviria.android.search.travelresults.model.tag.BagsTag
import com.draviria.android.search.travelresults.model.tag.Hashtags
import com.draviria.android.search.travelresults.model.tag.SearchTagType
import com.draviria.android.search.travelresults.model.tag.TagCloud
import com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsDialogViewModel
import com.draviria.android.search.travelresults.tracking.TravelResultsEventTracker
import com.draviria.android.search.viewmodel.TagVisual
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.logging.event.model.enums.ResultType
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.skypicker.main.R
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.inject
import timber.log.Timber

/**
 * The flight results screen: loads the search the arguments hold (classic, multi-city, "anywhere"
 * aggregation or nomad), shows it with its banners and filter tags, and keeps a stack of searches
 * (a chosen destination, a travel tip or a nomad banner opens a search above the first one; back
 * returns to it).
 */
class TravelResultsViewModel :
    FilterTagPickerHostViewModel<ITravelResultsView, TravelResultsViewModel.Arguments, TravelResultsViewModel.State>(),
    INestingViewModel,
    TravelResultHeaderViewModel.IParentViewModel {

    /**
     * Koin's inject() resolves each helper lazily on first use. The internal ones can also be read
     * by other code in this module.
     */
    internal val featureConfig: FeatureConfig by inject()
    internal val itineraryFactory: TravelItineraryFactory by inject()
    internal val searchSessionIdStore: ISearchSessionIdStore by inject()
    private val travelEngine: TravelEngine by inject()
    private val travelRequestsFactory: TravelRequestsFactory by inject()
    private val visualFactory: TravelResultsVisualFactory by inject()
    private val bannerFactory: TravelResultsBannerFactory by inject()
    private val bannerVisualFactory: TravelResultsBannerVisualFactory by inject()
    private val resultsEventTracker: TravelResultsEventTracker by inject()
    private val modifyJourneyPickerObserver: ModifyJourneyPickerObserver by inject()
    private val abTestConfig: AbTestConfig by inject()
    private val deviceHelper: DeviceHelper by inject()
    private val networkHelper: NetworkHelper by inject()
    private val resources: ResourcesHelper by inject()
    private val placesCache: PlacesCache by inject()
    private val unitsHelper: UnitsHelper by inject()

    /**
     * Set only in createNestedViewModels. onStart, loadResults and onSearchChanged use it, so
     * reaching them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var headerViewModel: TravelResultHeaderViewModel
    private val loader = ResultLoader()
    /**
     * The running search. loadResults disposes it before starting another, so only the latest
     * search delivers results.
     */
    private var resultsDisposable: Disposable? = null
    /**
     * The running redisplay of the current itineraries. It is disposed on each displayResults call
     * so an older preparation cannot overwrite a newer one.
     */
    private var displayDisposable: Disposable? = null

    /**
     * The itineraries of the search on top of the stack, in the order they are shown.
     */
    internal var itineraries: List<TravelItinerary> = emptyList()

    /**
     * With no arguments given, the screen opens a default TravelParams from the search source.
     */
    override fun createDefaultArguments() = Arguments(Source.SEARCH, TravelParams())

    override fun createDefaultState(arguments: Arguments) = State(arguments)

    override fun createNestedViewModels(): List<INestedViewModel<*, *, *, *>> {
        headerViewModel = TravelResultHeaderViewModel(R.id.result_header, this)
        return listOf(headerViewModel)
    }

    /**
     * The modify-journey picker reports on the main thread. Errors are only logged, and the
     * subscription is disposed with this view model.
     */
    override fun registerSubscribers() {
        super.registerSubscribers()

        modifyJourneyPickerObserver
            .observeResult()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result -> onJourneyModified(result.travelParams) },
                       { Timber.e(it, "onModifyJourneyError()") })
            .storeDisposable(this)
    }

    /**
     * Coming back with itineraries already loaded, for example from a detail screen, only redraws
     * them and their tags without a new request.
     */
    override fun onStart() {
        super.onStart()
        headerViewModel.onTravelParamsChange(state.travelParams)
        if (itineraries.isEmpty()) {
            loadResults()
        } else {
            displayResults()
            displayTags()
        }
    }

    /**
     * Back goes down the search stack while there is a search below; otherwise the host handles it.
     */
    override fun onBack(fromToolbar: Boolean): Boolean =
        if (state.flightMetaStack.hasMultipleItems) {
            // Pops the top search and loads the one below.
            onBack()
            true
        } else {
            false
        }

    //----------------------------------------------------------------------------------------------
    // View events
    //----------------------------------------------------------------------------------------------

    fun onBack() {
        // The popped search's itineraries are not kept. onSearchChanged loads the search below
        // from scratch.
        Timber.d("onBack()")
        resultsEventTracker.onBack()
        state.flightMetaStack.pop()
        onSearchChanged()
    }

    fun onClose() {
        Timber.d("onClose()")
        resultsEventTracker.onClose(state)
        // The view gets the deep-link flag so it can pick how to leave.
        view?.back(arguments.openedFromDeeplink)
    }

    /**
     * Repeats the search with unchanged params.
     */
    fun onTryAgainButtonClicked() {
        loadResults()
    }

    fun onTagClicked(tagClickEvent: OnTagClickListener.TagClickEvent) {
        // Positions follow the visual tags, which are built from the same visible tags.
        state.tagCloud.getVisibleTags(abTestConfig).getOrNull(tagClickEvent.position)?.let { searchTag ->
            TagClickHandler(searchTag, tagClickEvent).handleEvent()
        }
    }

    fun onResultClick(event: ResultClickEvent) {
        // A stale index, for example after a reload, drops the click.
        val itinerary = itineraries.getOrNull(event.index) ?: return
        val searchMeta = state.topSearchMeta
        if (searchMeta is AggregatedSearchMeta) {
            // A destination of an "anywhere" search opens the classic search to it
            val place = placesCache.getPlaceById(event.aggregationItemVisual.cityId) ?: return
            resultsEventTracker.onAggregationResultClick(state.travelParams, event.adapterPosition, place.id, itinerary.price)
            pushSearchMeta(searchMeta.getClassicSearchMeta(TravelPlace.Default.newInstanceFromRPlace(place)))
        } else {
            // The selected id is passed to the visual factory, so the chosen itinerary stays
            // marked when results are redrawn.
            state.selectedItineraryId = itinerary.uniqueId
            resultsEventTracker.onFlightSelected(itinerary, state)
            if (deviceHelper.isDualPane) {
                view?.selectItem(event.adapterPosition)
            }
            // On a dual-pane device the item is selected in the list as well, and the detail gets
            // false for its last-but-one flag.
            view?.showResultDetail(
                TravelResultDetailViewModel.Arguments(
                    event.index, itinerary, searchMeta, !deviceHelper.isDualPane, searchSessionIdStore.get()
                )
            )
        }
    }

    fun onSectorSwiped(sectorId: String, sectorIndex: Int) {
        // Swiping the locked sector unlocks it; any other sector is locked, and the search runs
        // again with it fixed.
        val travelParams = state.travelParams
        // Changes the params in place and reloads through loadResults, which refreshes the header
        // but not the filter tags.
        if (travelParams.lockedSectorId == sectorId) {
            travelParams.unlockSector()
            resultsEventTracker.onSectorUnlocked(sectorIndex)
        } else {
            travelParams.lockSector(sectorId)
            resultsEventTracker.onSectorLocked(sectorIndex)
        }
        loadResults()
    }

    fun onUnseenTopResultsAdded(positions: List<Int>) {
        // minOrNull gives null for an empty list. For example, positions [5, 2, 9] store 2 and a
        // text built with the count 3.
        state.firstUnseenTopResultPosition = positions.minOrNull()
        state.unseenTopResultsText.set(
            if (positions.isEmpty()) "" else resources.getString(R.string.mobile_search_results_new_top_results, positions.size)
        )
    }

    fun onUnseenTopResultsButtonClicked() {
        // The position and the text are cleared after one use, so the button acts only once per
        // batch.
        state.firstUnseenTopResultPosition?.let { view?.scrollResultsTo(it) }
        state.firstUnseenTopResultPosition = null
        state.unseenTopResultsText.set("")
    }

    /**
     * The empty-results action searches again in the default cabin class.
     */
    fun onNoResultsActionClick() {
        // The copy keeps every other field. onSearchChanged then reloads with it.
        state.travelParams = state.travelParams.copy(cabinClass = TravelParams.Default.CABIN_CLASS)
        onSearchChanged()
    }

    fun onCarRentalClick() {
        // Tracks the first destination place of the last sector if there is one. The cars form
        // opens either way.
        state.travelParams.sectors.last().toPlaces.items.firstOrNull()?.let {
            resultsEventTracker.onSearchResultListCarRentalViewCarsTapped(it)
        }
        view?.showCarsFormFragment()
    }

    fun onPriceAlertResultClick() {
        resultsEventTracker.onPriceAlertInResultsClicked()
        showPriceAlertPicker()
    }

    fun onTravelRestrictionsClick() {
        // The same restriction data goes to the tracker and to the dialog.
        resultsEventTracker.onTravelRestrictionsCheck(state.flightSourceRestrictions)
        view?.showRestrictionsDialog(RestrictionsDialogViewModel.Arguments(state.flightSourceRestrictions))
    }

    fun onAddBagsBannerOpenClicked() {
        resultsEventTracker.onAddBagsBannerOpenClick()
        // The flag is set on the top search only, before the bags picker opens with a tag built
        // from the current params.
        state.topSearchMeta.isAddBagsBannerApplied = true
        showBagsTagPicker(SearchTagType.BAGS.create(state.travelParams) as BagsTag)
    }

    fun onAddBagsBannerCloseClicked() {
        resultsEventTracker.onAddBagsBannerCloseClick()
        closeBanners()
    }

    fun onFlyToCampaignBannerClosed() {
        closeBanners()
    }

    /**
     * Acts only when the top search is classic and yields a nomad search. Otherwise only the click
     * is tracked.
     */
    fun onNomadBannerClicked() {
        resultsEventTracker.onNomadBannerClicked()
        (state.topSearchMeta as? ClassicSearchMeta)?.getNomadSearchMeta()?.let { pushSearchMeta(it) }
    }

    fun onCloseNomadBannerButtonClick() {
        resultsEventTracker.onNomadBannerClosed()
        closeBanners()
    }

    fun onTravelTipClicked() {
        // Only a classic top search has a travel tip. A tip that yields no search leaves the stack
        // unchanged.
        val searchMeta = state.topSearchMeta as? ClassicSearchMeta ?: return
        resultsEventTracker.onTravelTipClicked(searchMeta)
        searchMeta.getTravelTipSearchMeta(placesCache, unitsHelper)?.let { pushSearchMeta(it) }
    }

    fun onCloseTravelTipButtonClick() {
        (state.topSearchMeta as? ClassicSearchMeta)?.let { resultsEventTracker.onTravelTipClosed(it) }
        closeBanners()
    }

    //----------------------------------------------------------------------------------------------
    // Header
    //----------------------------------------------------------------------------------------------

    override fun onHeaderDateClick(headerDateVisual: HeaderDateVisual) {
        // The date in the header and the modify button open the same picker.
        showModifyJourney()
    }

    override fun onPriceAlertHeaderClick() {
        resultsEventTracker.onPriceAlertInToolbarClicked()
        showPriceAlertPicker()
    }

    override fun onModifyJourneyClick() {
        showModifyJourney()
    }

    override fun onPriceAlertStateChanged(isPriceAlert: Boolean) {
        // Redraws only on a real change, because banners depend on isPriceAlertCreated.
        if (state.isPriceAlertCreated != isPriceAlert) {
            state.isPriceAlertCreated = isPriceAlert
            displayResults()
        }
    }

    override fun onTagsChanged(tagCloud: TagCloud) {
        // A tag change is a new search, so the tags are redrawn and the results reloaded.
        displayTags()
        onSearchChanged()
    }

    //----------------------------------------------------------------------------------------------
    // Loading
    //----------------------------------------------------------------------------------------------

    internal fun showLoading() {
        // Shows LOADING_ITEM_COUNT placeholder cards shaped for the search kind and makes them
        // untouchable. The filter tags are swapped for the same number of blank TagVisuals marked
        // as loading.
        state.isLoadingProgressVisible.set(true)
        state.isTryAgainButtonVisible.set(false)
        val travelParams = state.travelParams
        val loadingVisuals = if (travelParams.flightRequestType() == FlightRequestType.AGGREGATED_FLIGHTS) {
            visualFactory.createLoadingAggregationVisualList(LOADING_ITEM_COUNT)
        } else {
            visualFactory.createLoadingClassicVisualList(LOADING_ITEM_COUNT)
        }
        view?.setResults(loadingVisuals, travelParams.sectorCount, true)
        view?.setResultsTouchable(false)
        view?.setFilterTags(state.tagCloud.getVisualTags(resources, abTestConfig).map { TagVisual() }, true)
    }

    internal fun hideLoading() {
        // Clears the progress flag and lets the results be touched again; the try-again button is
        // left as it is.
        state.isLoadingProgressVisible.set(false)
        view?.setResultsTouchable(true)
    }

    /**
     * Filters out what the search's bags and price range rule out, then orders by the chosen sort
     * (the server order stays for the sorts it already applied).
     */
    internal fun sortAndSetItineraries(itineraries: List<TravelItinerary>): List<TravelItinerary> {
        // An itinerary stays only if it passes both the bag requirement and the price range. The
        // sort is then applied to what remains.
        val travelParams = state.travelParams
        val shown = itineraries.filter {
            travelParams.isBagsCountRequirementFulfilled(it.availableBagsCount) && travelParams.isWithinRequestedPriceRange(it.price)
        }
        return when (travelParams.sortType()) {
            SortType.CHEAPEST -> shown.sortedWith(ByPriceComparator())
            SortType.SHORTEST -> shown.sortedWith(ByDurationComparator())
            SortType.RECOMMENDED -> shown.sortedWith(ByQualityRatingComparator())
            else -> shown
        }
    }

    /**
     * Builds the visuals of the current itineraries with their banners and shows them; emits the
     * sector count with the visuals.
     */
    internal fun prepareAndDisplayVisualResults(): Observable<Pair<Int, List<IResultVisual>>> =
        Observable.fromCallable { prepareVisualResults() }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { (sectorCount, visuals) -> view?.setResults(visuals, sectorCount, false) }
            .doOnNext(PrepareVisualDataSuccessConsumer)
            .doOnError(PrepareVisualDataErrorConsumer)

    /**
     * The tag cloud is filled before onResultsShown, so displayTags shows the new tags. Missing
     * airline or stopover lists become empty.
     */
    internal fun onGetAllFlightsResultNext(response: FlightsResponse) {
        state.allCarriers = response.allAirlines.orEmpty()
        state.allStopoverAirports = response.allStopoverAirports.orEmpty()
        state.tagCloud.setHashtagMetadata(Hashtags.from(response.hashtags))
        state.tagCloud.setBestResults(response.bestResults)
        state.tagCloud.addClassicTags(state.travelParams)
        onResultsShown()
        resultsEventTracker.onClassicResultsReceived(state, itineraries, response)
    }

    /**
     * Multi-city responses that arrive in aggregated form get the multi-city tags. The others get
     * aggregation tags, told whether things to do are available.
     */
    internal fun onGetAggregationFlightsResultNext(response: AggregationFlightsResponse, isMultiCity: Boolean) {
        hideLoading()
        state.allStopoverAirports = response.allStopoverAirports
        state.tagCloud.setHashtagMetadata(Hashtags.from(response.hashtags))
        if (isMultiCity) {
            state.tagCloud.addMulticityTags(state.travelParams)
        } else {
            state.tagCloud.addAggregationTags(state.travelParams, state.tagCloud.availableThingsToDo.isNotEmpty())
        }
        onResultsShown()
        resultsEventTracker.onAggregationResultsReceived(state, itineraries)
    }

    /**
     * The multi-city response brings no tag metadata, so only the multi-city tags are added.
     */
    internal fun onGetMultiFlightsResultNext() {
        hideLoading()
        state.tagCloud.addMulticityTags(state.travelParams)
        onResultsShown()
        resultsEventTracker.onMulticityResultsReceived(state, itineraries)
    }

    internal fun onGetNomadResultsNext(response: NomadResponse) {
        hideLoading()
        state.tagCloud.setHashtagMetadata(Hashtags.from(response.hashtags.orEmpty()))
        state.tagCloud.setBestResults(response.bestResults)
        state.tagCloud.addNomadTags(state.travelParams)
        onResultsShown()
        resultsEventTracker.onNomadResultsReceived(state, itineraries)
    }

    /**
     * Clears the itineraries, hides the tags and shows error cards. The error cards state whether
     * the device is offline. The tracker then receives the now-empty itinerary list.
     */
    internal fun onGetFlightsError(throwable: Throwable, type: ResultType) {
        Timber.e(throwable, "onGetFlightsError(): %s", type)
        itineraries = emptyList()
        hideLoading()
        state.isTryAgainButtonVisible.set(true)
        state.areTagsVisible.set(false)
        view?.setResults(visualFactory.createErrorVisualList(!networkHelper.isInternetAvailable), state.travelParams.sectorCount, false)
        resultsEventTracker.onResultsError(state, itineraries, type)
    }

    //----------------------------------------------------------------------------------------------
    // Private
    //----------------------------------------------------------------------------------------------

    private fun loadResults() {
        // The old search is disposed first so its callbacks cannot write itineraries into the new
        // one. The selection is cleared, and the timing for the first displayed result restarts.
        resultsDisposable?.dispose()
        itineraries = emptyList()
        state.selectedItineraryId = null
        state.searchStartedAt = SystemClock.elapsedRealtime()
        // Destinations mode and the back button follow the top of the stack, which pushSearchMeta
        // and onBack may just have changed.
        state.isInDestinationsMode.set(state.topSearchMeta is AggregatedSearchMeta)
        state.isBackButtonVisible.set(state.flightMetaStack.hasMultipleItems)
        headerViewModel.onTravelParamsChange(state.travelParams)

        val arguments = travelRequestsFactory.createRequestFromParams(state.travelParams)
        resultsEventTracker.onSearchResultStarted(state.travelParams, arguments)
        // The argument type from the factory decides which loader chain runs. The disposable is
        // kept both here and in the view model's store.
        resultsDisposable = when (arguments) {
            is FlightsArguments -> loader.loadAllFlights(arguments)
            is FlightsMultiArguments -> loader.loadMultiCity(arguments)
            is AggregationFlightsArguments -> loader.loadAggregationFlights(arguments)
            is NomadArguments -> loader.loadNomadFlights(arguments)
            else -> null
        }?.also { it.storeDisposable(this) }
    }

    /**
     * Tags become visible and the retry button hides for every successful search, and the header
     * refreshes its price-alert state and modify button.
     */
    private fun onResultsShown() {
        state.areTagsVisible.set(true)
        state.isTryAgainButtonVisible.set(false)
        displayTags()
        headerViewModel.updatePriceAlertState()
        headerViewModel.updateModifyButtonVisibility()
        // Reported once for the life of this view model, and only once there are itineraries. For
        // example, a search started at 1000 ms elapsed and shown at 3400 ms reports 2400.
        if (state.isFirstResultShown.not() && itineraries.isNotEmpty()) {
            state.isFirstResultShown = true
            val timeTaken = SystemClock.elapsedRealtime() - state.searchStartedAt
            resultsEventTracker.onFirstResultDisplayed(state.travelParams, timeTaken.toInt())
        }
    }

    /**
     * Runs on the computation thread from prepareAndDisplayVisualResults. It also writes
     * state.banners there.
     */
    private fun prepareVisualResults(): Pair<Int, List<IResultVisual>> {
        val travelParams = state.travelParams
        val itineraryVisuals = when (travelParams.flightRequestType()) {
            FlightRequestType.AGGREGATED_FLIGHTS -> visualFactory.convertAggregationFlightsToVisual(itineraries, false)
            FlightRequestType.MULTI_FLIGHTS -> visualFactory.convertMultiFlightsToVisual(itineraries, travelParams, state.selectedItineraryId)
            else -> visualFactory.convertAllFlightsToVisual(itineraries, travelParams, state.selectedItineraryId)
        }
        // Banners depend on the top search, the results, tips, restrictions, the loading flag and
        // the price-alert state. Every redisplay therefore rebuilds them.
        state.banners = bannerFactory.getBanners(
            searchMeta = state.topSearchMeta,
            travelParams = travelParams,
            itineraries = itineraries,
            travelTipResponses = state.travelTipResponces,
            travelRestrictions = state.flightSourceRestrictions,
            hasResults = itineraries.isNotEmpty(),
            isLoading = state.isLoadingProgressVisible.get(),
            isPriceAlertCreated = state.isPriceAlertCreated
        )
        return travelParams.sectorCount to bannerVisualFactory.combine(itineraryVisuals, state.banners)
    }

    private fun displayResults() {
        // Errors are handled by the chain's own error consumer, so the subscriber's callbacks are
        // empty.
        displayDisposable?.dispose()
        displayDisposable = prepareAndDisplayVisualResults()
            .subscribe({}, {})
            .also { it.storeDisposable(this) }
    }

    private fun displayTags() {
        view?.setFilterTags(state.tagCloud.getVisualTags(resources, abTestConfig), false)
    }

    private fun closeBanners() {
        // Only redraws the results, without a new request.
        state.topSearchMeta.isBannerClosed = true
        displayResults()
    }

    private fun pushSearchMeta(searchMeta: ISearchMeta) {
        state.flightMetaStack.push(searchMeta)
        onSearchChanged()
    }

    private fun onSearchChanged() {
        headerViewModel.onTravelParamsChange(state.travelParams)
        displayTags()
        loadResults()
    }

    private fun onJourneyModified(travelParams: TravelParams) {
        // Equal params returned by the picker cause no reload.
        if (travelParams != state.travelParams) {
            state.travelParams = travelParams
            onSearchChanged()
        }
    }

    private fun showModifyJourney() {
        val travelParams = state.travelParams
        resultsEventTracker.onModifyJourneyModalDisplayed(travelParams)
        view?.showModifyJourneyPicker(
            TravelFormViewModel.Arguments(travelParams.searchType, travelParams, isOpenedAsPicker = true)
        )
    }

    private fun showPriceAlertPicker() {
        // The view is captured once, so the result callback closes the same overlay it opened.
        val view = view ?: return
        // Suggests the cheapest shown price, or 0.0 when there are no itineraries.
        val price = itineraries.minOfOrNull { it.price }?.toDouble() ?: 0.0
        view.showPriceAlertOverlay(PriceAlertPickerViewModel.Arguments(state.travelParams, price))
            .flatMap { pickerViewModel -> pickerViewModel.resultSubject.lastOrError() }
            .subscribe({ result ->
                if (result.isPriceAlertCreated) onPriceAlertStateChanged(true)
                // lastOrError waits for the picker's subject to complete and fails if it emits
                // nothing. The overlay closes whether or not an alert was created.
                view.closeSlidingOverlay()
            }, PriceAlertErrorConsumer)
            .storeDisposable(this)
    }

    //----------------------------------------------------------------------------------------------
    // Classes
    //----------------------------------------------------------------------------------------------

    /**
     * The four searches: each stores its itineraries, shows them, then hands the response to the
     * view model's result handler.
     */
    inner class ResultLoader {

        /**
         * concatMap prepares each emitted response's visuals in order, so a later response cannot
         * be drawn before an earlier one.
         */
        fun loadAllFlights(arguments: FlightsArguments): Disposable =
            travelEngine.getAllFlights(arguments)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(AllFlightsShowLoadingConsumer(this@TravelResultsViewModel))
                .doOnNext(AllFlightsConsumer(this@TravelResultsViewModel))
                .concatMap(AllFlightsVisualResultsSource(this@TravelResultsViewModel))
                .doOnNext(AllFlightsHideLoadingConsumer(this@TravelResultsViewModel))
                .subscribe(FunctionConsumer(AllFlightsResultFunction(this@TravelResultsViewModel)),
                           AllFlightsErrorConsumer(this@TravelResultsViewModel))

        /**
         * The aggregation chain has no separate hide-loading step;
         * onGetAggregationFlightsResultNext hides loading itself.
         */
        fun loadAggregationFlights(arguments: AggregationFlightsArguments): Disposable =
            travelEngine.getAggregationFlights(arguments)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(AggregationShowLoadingConsumer(this@TravelResultsViewModel))
                .doOnNext(AggregationFlightsConsumer(this@TravelResultsViewModel))
                .concatMap(AggregationVisualResultsSource(this@TravelResultsViewModel))
                .subscribe(AggregationResultsNextConsumer(this@TravelResultsViewModel),
                           AggregationErrorConsumer(this@TravelResultsViewModel))

        /**
         * Empty data items are dropped, and the rest become itineraries. They are stored in one
         * list on the main thread before visuals are prepared.
         */
        fun loadMultiCity(arguments: FlightsMultiArguments): Disposable =
            travelEngine.getMultiCity(arguments)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(MultiCityLoadingConsumer(this@TravelResultsViewModel))
                .concatMap { responses ->
                    Observable.fromIterable(responses.data)
                        .filter(NonEmptyMultiFlightsPredicate)
                        .map(MultiFlightsItineraryFunction(this@TravelResultsViewModel))
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(MultiFlightsItinerariesConsumer(this@TravelResultsViewModel))
                        .map(ConstantMultiFlightsResponseFunction(responses))
                        .toObservable()
                }
                .concatMap(MultiCityPrepareVisualsFunction(this@TravelResultsViewModel))
                .subscribe({ MultiFlightsResultNextFunction(this@TravelResultsViewModel).invoke() },
                           MultiFlightsErrorConsumer(this@TravelResultsViewModel))

        /**
         * The response mapper gets this loader and the request arguments along with the view
         * model.
         */
        fun loadNomadFlights(arguments: NomadArguments): Disposable =
            travelEngine.getNomadFlights(arguments)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(NomadShowLoadingConsumer(this@TravelResultsViewModel))
                .concatMapSingle(NomadResponseSingleMapper(this@TravelResultsViewModel, this, arguments))
                .concatMap(NomadVisualResultsSource(this@TravelResultsViewModel))
                .subscribe(FunctionConsumer(NomadResultsNextHandler(this@TravelResultsViewModel)),
                           NomadErrorConsumer(this@TravelResultsViewModel))

        /**
         * Drops empty nomad items, converts the rest, and stores the list on the main thread. The
         * Single emits the converted list.
         */
        fun storeNomadFlights(items: List<NomadItem>): Single<List<TravelItinerary>> =
            Observable.fromIterable(items)
                .filter(NonEmptyNomadItemPredicate)
                .map(NomadItineraryFunction(this@TravelResultsViewModel))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(NomadItinerariesConsumer(this@TravelResultsViewModel))
    }

    /**
     * A click on a result: the aggregation card it was on (the empty card for a flight), its
     * adapter position and the index of its itinerary.
     */
    data class ResultClickEvent(
        val aggregationItemVisual: AggregationItemVisual,
        val adapterPosition: Int,
        val index: Int
    )

    data class Arguments(
        val resultsScreenSource: Source,
        val travelParams: TravelParams,
        val openedFromDeeplink: Boolean = false
    ) : FilterTagPickerHostViewModel.Arguments()

    /**
     * Holds what the screen keeps beyond the base state: first-response flags, search timing, the
     * selection, the unseen-results hint and the observable flags bound to the layout.
     */
    class State(arguments: Arguments) : FilterTagPickerHostViewModel.State(arguments.travelParams) {
        val source: Source = arguments.resultsScreenSource
        var isFirstResponse: Boolean = true
        var isFirstResultShown: Boolean = false
        var searchStartedAt: Long = 0L
        var selectedItineraryId: String? = null
        var firstUnseenTopResultPosition: Int? = null
        val isTryAgainButtonVisible = ObservableBoolean(false)
        val areTagsVisible = ObservableBoolean(true)
        val isLoadingProgressVisible = ObservableBoolean(false)
        val unseenTopResultsText = ObservableField("")
        val isBackButtonVisible = ObservableBoolean(false)
        val isInDestinationsMode = ObservableBoolean(false)
    }

    companion object {
        /**
         * The number of placeholder cards shown while a search loads.
         */
        private const val LOADING_ITEM_COUNT = 20
    }
}
