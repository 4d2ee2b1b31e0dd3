/*
 * Builds the banner list shown with search results and turns banner clicks into navigation actions
 * and analytics events. Three collectors started in init drive it: a change of travel params
 * re-arms the cabin-bag eligibility event, each itineraries state rebuilds the banners, and a
 * combined itineraries and price alert state stream rebuilds them again when the price alert state
 * matches the shown banners. Each rebuild asks BannersFactory for banners using results engine
 * data and the flags below. It then writes tracking attributes into the shared BannerSession and
 * fires one-time analytics. Click handlers change a flag, rebuild where needed and emit a
 * NavigationAction through NavigationDelegate.
 */
package com.draviria.android.feature.search.results.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.draviria.android.feature.search.filtertags.api.di.ITagsStateEngine
import com.draviria.android.feature.search.filtertags.api.di.ResultsType
import com.draviria.android.feature.search.filtertags.api.domain.BagsTag
import com.draviria.android.feature.search.results.api.domain.TravelTip
import com.draviria.android.feature.search.results.ui.banner.model.AddBagsBanner
import com.draviria.android.feature.search.results.ui.banner.model.IBanner
import com.draviria.android.feature.search.results.ui.banner.model.NomadBanner
import com.draviria.android.feature.search.results.ui.banner.model.PriceAlertBanner
import com.draviria.android.feature.search.results.ui.banner.model.TravelTipBanner
import com.draviria.android.feature.search.results.ui.banner.provider.BannersFactory
import com.draviria.android.feature.search.results.ui.tracking.TravelResultsEventTracker
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.ITravelParamsEngine
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.resetTags
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.shared.money.domain.Money
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.ui.view.base.viewmodel.ISavedStateHolder
import com.draviria.android.shared.ui.view.extension.stateProperty
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.coroutines.Dispatchers

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.LocalDate

import timber.log.Timber

internal class BannersViewModel(
    override val state: SavedStateHandle,
    private val bannerSession: BannerSession,
    private val arguments: Arguments,
    private val bannerFactory: BannersFactory,
    dispatchers: Dispatchers,
    private val eventTracker: TravelResultsEventTracker,
    private val resultsStateEngine: ResultsStateEngine,
    private val travelParamsEngine: ITravelParamsEngine,
) : ComposeViewModel(), INavigationDelegate<BannersViewModel.NavigationAction>, ISavedStateHolder {

    private val navigationDelegate = NavigationDelegate<NavigationAction>()

    /**
     * Set back to false on every travelParamsState emission, so the eligibility events in
     * trackAddCabinBagsEligibility can fire once per set of travel params.
     */
    private var cabinBagsEligibilityEventSent by stateProperty(defaultValue = false)

    /**
     * Set only by onAddBagsClick and never cleared here. It is reported as isAddBagsApplied in the
     * tracking attributes.
     */
    private var isAddBagsBannerApplied by stateProperty(defaultValue = false)
    /**
     * Once true, the add-bags display event is not sent again by this view model.
     */
    private var isAddBagsBannerDisplayEventSent by stateProperty(defaultValue = false)
    /**
     * Shared by every close handler, so closing any banner type sets the same flag that the
     * factory receives. Nothing here resets it.
     */
    private var isBannerClosed by stateProperty(defaultValue = false)
    private var isFeedbackSubmitted by stateProperty(defaultValue = false)

    /**
     * Starts empty and is replaced as a whole list on each update, never changed in place.
     */
    private val _banners = MutableStateFlow<ImmutableList<IBanner>>(persistentListOf())
    val banners: StateFlow<ImmutableList<IBanner>> = _banners.asStateFlow()

    init {
        resultsStateEngine.travelParamsState
            .onEach { cabinBagsEligibilityEventSent = false }
            .flowOn(dispatchers.default)
            .launchIn(viewModelScope)

        // Together with the combine below, each itineraries emission can rebuild the banners
        // twice: once here and once more if the price alert guard lets it through.
        resultsStateEngine.itinerariesState
            .onEach(this::update)
            .flowOn(dispatchers.default)
            .launchIn(viewModelScope)

        // combine emits only after both flows have produced a value, then again whenever either
        // one changes. Non-success itinerary states are ignored here; the collector above already
        // clears the list for them.
        combine(
            resultsStateEngine.itinerariesState,
            resultsStateEngine.priceAlertCreationState
        ) { itinerariesState, priceAlertState ->
            if (itinerariesState !is ResultsStateEngine.ItinerariesState.Success) return@combine

            // Skip the refresh while the shown price alert banner doesn't match the price alert state.
            val priceAlertCreatedButNoBanner = priceAlertState is ITagsStateEngine.PriceAlertCreationState.Created &&
                !isPriceAlertBannerAvailable
            // For example, if the alert state becomes NotCreated while a PriceAlertBanner is still
            // in the list, this emission is skipped and the list is left unchanged.
            val priceAlertNotCreatedButHasBanner = priceAlertState is ITagsStateEngine.PriceAlertCreationState.NotCreated &&
                isPriceAlertBannerAvailable

            if (priceAlertCreatedButNoBanner || priceAlertNotCreatedButHasBanner) return@combine

            update(itinerariesState)
        }.flowOn(dispatchers.default).launchIn(viewModelScope)
    }

    /**
     * Looked up from the current list each time it is read; the result is null when no banner of
     * that type is shown.
     */
    private val nomadBanner: NomadBanner?
        get() = banners.value.filterIsInstance<NomadBanner>().firstOrNull()

    private val travelTipBanner: TravelTipBanner?
        get() = banners.value.filterIsInstance<TravelTipBanner>().firstOrNull()

    private val isAddBagsBannerAvailable
        get() = banners.value.any { it is AddBagsBanner }

    private val isPriceAlertBannerAvailable
        get() = banners.value.any { it is PriceAlertBanner }

    /**
     * The flag is set before update so the rebuild and the tracking attributes both see the banner
     * as applied.
     */
    fun onAddBagsClick() {
        isAddBagsBannerApplied = true
        update()
        sendNavigationAction(NavigationAction.ShowBagsPicker(resultsStateEngine.travelParams))
        eventTracker.onAddBagsBannerOpenClick()
    }

    fun onAddBagsClose() {
        closeBanner()
        eventTracker.onAddBagsBannerCloseClick()
    }

    /**
     * Keeps the current checked-bag count and changes only the cabin count. For example,
     * eligibility 1 with 2 checked bags selects BagsTag(1, 2). The count is then also written to
     * travelParamsEngine.
     */
    fun onAddCabinBagsClick() {
        val numberOfCabinBagsToAdd = resultsStateEngine.baggageEligibility.numberOfCabinBagsToAdd
        resultsStateEngine.selectTag(BagsTag(numberOfCabinBagsToAdd, resultsStateEngine.travelParams.checkedBagsCount))
        saveCabinBags(numberOfCabinBagsToAdd)

        sendNavigationAction(NavigationAction.ShowCabinBagsAdded(numberOfCabinBagsToAdd))
        eventTracker.onAddCabinBagsClicked(numberOfCabinBagsToAdd)
    }

    fun onFeedbackSubmitted() {
        isFeedbackSubmitted = true
        update()
        sendNavigationAction(NavigationAction.ShowFeedbackThankYouToast)
    }

    /**
     * Does nothing when no nomad banner is in the current list.
     */
    fun onNomadClick() {
        nomadBanner?.let { banner ->
            sendNavigationAction(NavigationAction.ShowNomadBannerResults(banner.travelParams, banner))
            eventTracker.onNomadBannerClicked()
        }
    }

    fun onNomadClose() {
        closeBanner()
        eventTracker.onNomadBannerClosed()
    }

    /**
     * The cheapest cached itinerary sets the alert price, for example prices 120, 95 and 140 give
     * 95. Without a price or a search fingerprint, nothing is sent or tracked.
     */
    fun onPriceAlertClick() {
        // Null when no itineraries are cached.
        val lowestPrice = resultsStateEngine.cachedItineraries.minByOrNull { it.price }?.price
        val searchFingerprint = resultsStateEngine.searchFingerprint
        if (lowestPrice == null || searchFingerprint == null) return

        sendNavigationAction(NavigationAction.ShowPriceAlertCreation(resultsStateEngine.travelParams, lowestPrice, searchFingerprint))
        eventTracker.onPriceAlertClick()
    }

    /**
     * Does nothing when no travel tip banner is in the current list.
     */
    fun onTravelTipClick() {
        travelTipBanner?.let { banner ->
            val travelTipTravelParams = getTravelTipTravelParams(banner)
            sendNavigationAction(NavigationAction.ShowTravelTipResults(travelTipTravelParams, banner))
            eventTracker.onTravelTipClicked(banner)
        }
    }

    fun onTravelTipClose() {
        // The banner is read before closeBanner rebuilds the list, so the close event refers to
        // the banner that was on screen.
        travelTipBanner?.let { eventTracker.onTravelTipClosed(it) }
        closeBanner()
    }

    private fun closeBanner() {
        isBannerClosed = true
        update()
    }

    /**
     * Rebuilds from the engine's current itineraries value, for use by click handlers outside the
     * collectors.
     */
    private fun update() {
        update(resultsStateEngine.itinerariesState.value)
    }

    /**
     * Only a Success state produces banners; every other state clears the list. The tracking
     * attributes and the eligibility check run after both branches.
     */
    private fun update(itinerariesState: ResultsStateEngine.ItinerariesState) {
        // Captured before the overwrite so the display tracking can tell whether the add-bags
        // banner has just appeared.
        val previousBanners = _banners.value
        _banners.value = if (itinerariesState is ResultsStateEngine.ItinerariesState.Success) {
            bannerFactory.create(
                BannersFactory.BannerInput(
                    baggageEligibility = resultsStateEngine.baggageEligibility,
                    isBannerClosed = isBannerClosed,
                    isFeedbackSubmitted = isFeedbackSubmitted,
                    isResultsChunkFetching = itinerariesState.isMorePending,
                    isPriceAlertCreated = resultsStateEngine.priceAlertCreationState.value is ITagsStateEngine.PriceAlertCreationState.Created,
                    totalItinerariesNumber = resultsStateEngine.itinerariesCount,
                    resultsType = arguments.resultsType,
                    travelTips = resultsStateEngine.travelTips,
                    travelParams = itinerariesState.travelParams
                )
            ).toImmutableList().also { trackAddBagsBannerDisplay(itinerariesState.isMorePending, it, previousBanners) }
        } else {
            persistentListOf()
        }
        // Runs after the new list is assigned, so the attributes describe the banners that were
        // just built.
        bannerSession.bannerTrackingAttributes = createTrackingAttributes()
        trackAddCabinBagsEligibility()
    }

    /**
     * The first banner counts as the visible one; it is null when the list is empty.
     */
    private fun createTrackingAttributes(): BannerTrackingAttributes {
        val visibleBanner = _banners.value.firstOrNull()
        return BannerTrackingAttributes(
            applied = arguments.previousBanner,
            available = visibleBanner,
            isAddBagsApplied = isAddBagsBannerApplied,
            isAddBagsAvailable = isAddBagsBannerAvailable
        )
    }

    /**
     * Tags are reset and only the first sector is changed; any later sectors keep their values.
     * The sector list must not be empty, because first() throws otherwise.
     */
    private fun getTravelTipTravelParams(travelTipBanner: TravelTipBanner): TravelParams {
        val travelParams = resultsStateEngine.travelParams.resetTags()
        return travelParams.copy(sectors = travelParams.sectors.toMutableList().apply {
            this[0] = this.first().update(travelTipBanner)
        })
    }

    /**
     * Date tip variants change only the departure date range, and radius variants replace the
     * departure with a radius around the tip's place. Any other tip type throws
     * IllegalStateException.
     */
    private fun TravelParamsSector.update(travelTipBanner: TravelTipBanner): TravelParamsSector = when (val travelTip = travelTipBanner.travelTip) {
        is TravelTip.Dates -> update(travelTip.dateFrom, travelTip.dateTo)
        is TravelTip.DatesDuration -> update(travelTip.dateFrom, travelTip.dateTo)
        is TravelTip.DatesPrice -> update(travelTip.dateFrom, travelTip.dateTo)
        is TravelTip.Radius -> copy(departure = Departure.Radius(place = travelTip.place, radius = travelTip.radius))
        is TravelTip.RadiusDuration -> copy(departure = Departure.Radius(place = travelTip.place, radius = travelTip.radius))
        is TravelTip.RadiusPrice -> copy(departure = Departure.Radius(place = travelTip.place, radius = travelTip.radius))
        else -> throw IllegalStateException("Unsupported travelTip: $travelTipBanner")
    }

    private fun TravelParamsSector.update(dateFrom: LocalDate, dateTo: LocalDate): TravelParamsSector = copy(departureStatus = TravelStatus.date(dateFrom, dateTo))

    /**
     * Fires only when all chunks have loaded, the event was not sent before, and the add-bags
     * banner is absent from the previous list but present in the new one. For example, banners
     * going from empty to [AddBagsBanner] while nothing more is pending send the event.
     */
    private fun trackAddBagsBannerDisplay(isMorePending: Boolean, currentBanners: List<IBanner>, previousBanners: List<IBanner>) {
        if (!isMorePending && !isAddBagsBannerDisplayEventSent && previousBanners.filterIsInstance<AddBagsBanner>().isEmpty() && currentBanners.filterIsInstance<AddBagsBanner>().isNotEmpty()) {
            isAddBagsBannerDisplayEventSent = true
            Timber.d("onAddBagsBannerDisplay")
            eventTracker.onAddBagsBannerDisplay(resultsStateEngine.travelParams)
        }
    }

    /**
     * The flag is set only once some itinerary is eligible, so ineligible updates keep checking.
     * The two events are independent: one can be sent, both, or neither.
     */
    private fun trackAddCabinBagsEligibility() {
        if (!cabinBagsEligibilityEventSent && resultsStateEngine.baggageEligibility.anyItinerariesEligible) {
            if (resultsStateEngine.baggageEligibility.topFiveItinerariesEligible) eventTracker.onAddCabinBagsEligibility()
            if (resultsStateEngine.baggageEligibility.topFifteenItinerariesEligible) eventTracker.onAddCabinBagsExpandedEligibility()
            cabinBagsEligibilityEventSent = true
        }
    }

    /**
     * Copies the engine's travel params with only the cabin bag count changed.
     */
    private fun saveCabinBags(cabinBags: Int) {
        travelParamsEngine.travelParams = travelParamsEngine.travelParams.copy(cabinBagsCount = cabinBags)
    }

    override val navigationAction: Flow<NavigationAction>
        get() = navigationDelegate.navigationAction

    override fun sendNavigationAction(action: NavigationAction) {
        navigationDelegate.sendNavigationAction(action)
    }

    /**
     * previousBanner is passed as the applied banner in the tracking attributes. resultsType is
     * forwarded to the factory.
     */
    data class Arguments(
        val previousBanner: IBanner?,
        val resultsType: ResultsType,
    )

    /**
     * One-off actions sent to the screen through navigationAction.
     */
    sealed interface NavigationAction : BaseNavigationAction {
        /**
         * Carries the nomad banner's own travel params, not the current search params.
         */
        data class ShowNomadBannerResults(
            val travelParams: TravelParams,
            val previousBanner: IBanner,
        ) : NavigationAction
        /**
         * onTravelTipClick always fills previousBanner with the clicked banner, even though the
         * type allows null.
         */
        data class ShowTravelTipResults(
            val travelParams: TravelParams,
            val previousBanner: IBanner?,
        ) : NavigationAction
        /**
         * The price is the lowest cached itinerary price found in onPriceAlertClick.
         */
        data class ShowPriceAlertCreation(
            val travelParams: TravelParams,
            val price: Money,
            val searchFingerprint: String,
        ) : NavigationAction
        data class ShowBagsPicker(val travelParams: TravelParams) : NavigationAction
        data class ShowCabinBagsAdded(val number: Int) : NavigationAction
        object ShowFeedbackThankYouToast : NavigationAction
    }
}
