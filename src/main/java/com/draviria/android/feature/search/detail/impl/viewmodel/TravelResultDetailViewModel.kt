/*
 * Backs the detail screen for one travel itinerary, starting from the Arguments held in the
 * SavedStateHandle. onDisplayed loads amenities once, refetches fare-lock availability and pushes
 * the true-hidden-cities data and booking button label. Booking, sharing and the price label all
 * read cachedItinerary, which starts as the argument itinerary and is replaced by the
 * amenity-enriched one. Booking picks a path by provider count and emits a DetailEvent. The
 * providers picker's choice comes back through the connector's result flow into the same booking
 * paths.
 */
package com.draviria.android.feature.search.detail.impl.viewmodel

import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockAvailability
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.PassengerCounts
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.usecase.IGetFareLockAvailabilityUseCase
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.search.detail.impl.R
import com.draviria.android.feature.search.detail.impl.connector.ProvidersPickerConnector
import com.draviria.android.feature.search.detail.impl.domain.AmenitiesFacade
import com.draviria.android.feature.search.detail.impl.domain.TrueHiddenCitiesDataFactory
import com.draviria.android.feature.search.detail.impl.tracking.DetailEventTracker
import com.draviria.android.feature.search.detail.impl.usecase.CreateSearchSharingLinkUseCase
import com.draviria.android.feature.search.filtertags.api.di.ITagTrackingDataHolderFactory
import com.draviria.android.feature.search.filtertags.api.domain.SearchTagType
import com.draviria.android.feature.search.remoteconfig.abtest.ShareScreenshotAbTest
import com.draviria.android.feature.search.remoteconfig.featureflag.SearchDeepSharingFeature
import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.android.feature.search.tracking.api.ISearchEventTracker
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.travelitinerary.domain.TravelItinerary
import com.draviria.android.feature.travelitinerary.domain.TravelProvider
import com.draviria.android.feature.truehiddencities.banner.TrueHiddenCitiesBannerObserver
import com.draviria.android.feature.truehiddencities.contract.TrueHiddenCitiesData
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig
import com.draviria.android.shared.remoteconfig.domain.OnOffAbTest
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.extension.liveData
import com.draviria.android.shared.ui.view.extension.stateProperty
import com.draviria.android.shared.utils.PersistentData
import com.draviria.android.shared.utils.StringValue
import com.draviria.android.shared.utils.coroutines.Dispatchers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

import timber.log.Timber

internal class TravelResultDetailViewModel(
    state: SavedStateHandle,
    private val abTestConfig: AbTestConfig,
    private val amenitiesFacade: AmenitiesFacade,
    private val createSearchSharingLinkUseCase: CreateSearchSharingLinkUseCase,
    private val detailEventTracker: DetailEventTracker,
    dispatchers: Dispatchers,
    private val featureConfig: FeatureConfig,
    private val getFareLockAvailabilityUseCase: IGetFareLockAvailabilityUseCase,
    private val localeProvider: ILocaleProvider,
    providersPickerObserver: ProvidersPickerConnector,
    private val currencyHelper: ICurrencyHelper,
    private val searchEventTracker: ISearchEventTracker,
    private val searchCommonPropertiesStore: ISearchCommonPropertiesStore,
    private val tagTrackingDataHolderFactory: ITagTrackingDataHolderFactory,
    trueHiddenCitiesBannerObserver: TrueHiddenCitiesBannerObserver,
    private val trueHiddenCitiesDataFactory: TrueHiddenCitiesDataFactory,
) : BaseViewModel<TravelResultDetailViewModel.Arguments>(state) {

    /**
     * Starts with the argument itinerary; loadAmenities later replaces it with the enriched copy.
     */
    val itinerary: LiveData<TravelItinerary> by liveData(arguments.itinerary)
    /**
     * Single channel for navigation and sharing requests; each DetailEvent subclass is one action
     * the screen must carry out.
     */
    val detailEvent by liveData<DetailEvent>()
    val trueHiddenCitiesData by liveData<TrueHiddenCitiesData>()

    /**
     * Source for booking, share links and the price label; holds the argument itinerary until
     * loadAmenities assigns the enriched one.
     */
    private var cachedItinerary by stateProperty(defaultValue = arguments.itinerary)
    /**
     * Only onTrueHiddenCitiesWizardFinished sets this; its value is forwarded in ShowBooking.
     */
    private var isTrueHiddenCitiesFinished by stateProperty(defaultValue = false)
    /**
     * Set only after the amenities load returns, so onDisplayed skips loading on later calls.
     */
    private var isAmenitiesLoaded by stateProperty(defaultValue = false)

    /**
     * Holds an empty literal until emitVisual assigns the real prompt.
     */
    private val _buttonPricePrompt = MutableStateFlow<StringValue>(StringValue.LiteralString(""))
    val buttonPricePrompt: StateFlow<StringValue> = _buttonPricePrompt.asStateFlow()

    /**
     * Written by loadFareLock on every onDisplayed; NotAvailable until the first result arrives.
     */
    val fareLockAvailability = MutableStateFlow<FareLockAvailability>(FareLockAvailability.NotAvailable)

    /**
     * The banner shows only for Available with isBannerVisible true; NotAvailable always maps to
     * false, as does the initial value.
     */
    val isFareLockVisible: StateFlow<Boolean> = fareLockAvailability.map { availability ->
        when (availability) {
            is FareLockAvailability.Available -> availability.isBannerVisible
            is FareLockAvailability.NotAvailable -> false
        }
    }.stateIn(false)

    init {
        providersPickerObserver.resultFlow.onEach {
            onProviderSelected(it)
        }.flowOn(dispatchers.main).launchIn(viewModelScope)

        // Only SEARCH-source banner events open the wizard here; events from other sources are
        // dropped.
        trueHiddenCitiesBannerObserver.trueHiddenCitiesData
            .filter { it.source == Source.SEARCH }
            .onEach { setValue(detailEvent, DetailEvent.ShowTrueHiddenCitiesWizard(it)) }
            .flowOn(dispatchers.main).launchIn(viewModelScope)
    }

    /**
     * These three getters read their sources on each access, so they reflect the current store,
     * feature flag and A/B variant.
     */
    val searchSessionId: String? get() = searchCommonPropertiesStore.searchSessionId
    val showShareButton: Boolean get() = featureConfig.isEnabled(SearchDeepSharingFeature)
    val screenshotSharingScreenEnabled: Boolean
        get() = abTestConfig.getVariant<OnOffAbTest.Variant>(ShareScreenshotAbTest).isEnabled

    /**
     * Empty itinerary, empty tag lists, empty session id and index 0 when no arguments are
     * present.
     */
    override fun createDefaultArguments() = Arguments(
        itinerary = TravelItinerary.emptyInstance,
        travelParams = TravelParams(),
        availableTags = listOf(),
        selectedTags = listOf(),
        isAddBagsBannerAvailable = false,
        isAddBagsBannerApplied = false,
        searchSessionId = "",
        itineraryIndex = 0,
    )

    /**
     * Fare lock is refetched and visuals re-emitted on each call; amenities load only while
     * isAmenitiesLoaded is false.
     */
    fun onDisplayed() {
        if (isAmenitiesLoaded.not()) {
            loadAmenities()
        }
        loadFareLock()
        // Runs right after the amenities load is launched, so the price label uses whatever
        // cachedItinerary holds at that moment, the argument itinerary unless the load has already
        // finished.
        emitVisual()
    }

    fun onNavigateUp() {
        detailEventTracker.onNavigateUp()
    }

    /**
     * The link is built from cachedItinerary, so it includes amenities once they have loaded; the
     * Share event is posted before the share is tracked.
     */
    fun onShare() {
        Timber.d("onShare()")
        viewModelScope.launch {
            val url = createSearchSharingLinkUseCase(cachedItinerary)
            postValue(detailEvent, DetailEvent.Share(url))
            detailEventTracker.onShareStarted()
        }
    }

    /**
     * Same link creation as onShare but with true as the second argument, and no tracking call.
     */
    fun onScreenshotTaken(screenshotUri: String) {
        viewModelScope.launch {
            val url = createSearchSharingLinkUseCase(cachedItinerary, true)
            postValue(detailEvent, DetailEvent.ShareScreenshot(screenshotUri, url))
        }
    }

    fun onBook() {
        Timber.d("onBook()")
        bookItinerary()
    }

    fun onSegmentClicked(
        sectorIndex: Int,
        segmentIndex: Int,
        isExpanded: Boolean,
    ) {
        // isExpanded is the new state after the click, choosing between the expanded and collapsed
        // tracking events.
        if (isExpanded) {
            searchEventTracker.trackSearchFlightDetailFlightInfoExpanded(sectorIndex, segmentIndex)
        } else {
            searchEventTracker.trackSearchFlightDetailFlightInfoCollapsed(sectorIndex, segmentIndex)
        }
    }

    fun onTrueHiddenCitiesWizardFinished() {
        Timber.d("onTrueHiddenCitiesWizardFinished")
        isTrueHiddenCitiesFinished = true
    }

    fun onReturnFromBooking(skipToSearchResults: Boolean) {
        detailEventTracker.onReturnFromBooking(skipToSearchResults)
    }

    /**
     * Always loads from arguments.itinerary, not from cachedItinerary, then stores the result,
     * marks it loaded and pushes it to the itinerary LiveData.
     */
    private fun loadAmenities() {
        viewModelScope.launch {
            cachedItinerary = amenitiesFacade.load(arguments.itinerary)
            isAmenitiesLoaded = true
            postValue(itinerary, cachedItinerary)
        }
    }

    /**
     * Passenger counts come from travelParams in adult, child, infant order, paired with the
     * itinerary's bookingToken.
     */
    private fun loadFareLock() {
        viewModelScope.launch {
            fareLockAvailability.value = getFareLockAvailabilityUseCase(
                arguments.itinerary.bookingToken,
                PassengerCounts(
                    arguments.travelParams.adultsCount,
                    arguments.travelParams.childrenCount,
                    arguments.travelParams.infantsCount
                )
            )
        }
    }

    /**
     * Example: one provider with non-null kiwiProvider books in-app; one provider with null
     * kiwiProvider opens that provider's web booking; zero or two or more providers open the
     * picker, even with an empty list.
     */
    private fun bookItinerary() {
        val providers = cachedItinerary.providers
        val kiwi = cachedItinerary.kiwiProvider

        when {
            providers.size == 1 && kiwi != null -> onBookWithKiwi(kiwi, cachedItinerary)
            providers.size == 1 && kiwi == null -> onBookWithSingleNonKiwiProvider(providers.single(), cachedItinerary)
            else -> showProvidersPicker(cachedItinerary.providers)
        }
    }

    /**
     * Emits ShowBooking first, then tracks the selection; the tag holder gets the available and
     * selected tags with an empty list in between.
     */
    private fun onBookWithKiwi(kiwiProvider: TravelProvider, itinerary: TravelItinerary) {
        setValue(
            detailEvent,
            DetailEvent.ShowBooking(
                itinerary,
                arguments.travelParams,
                arguments.searchSessionId,
                isTrueHiddenCitiesFinished,
                arguments.isAddBagsBannerAvailable,
                arguments.isAddBagsBannerApplied
            )
        )
        val tagTrackingDataHolder = tagTrackingDataHolderFactory.create(
            arguments.availableTags,
            emptyList(),
            arguments.selectedTags
        )
        detailEventTracker
            .onFlightSelectedToBook(
                arguments.travelParams,
                itinerary,
                kiwiProvider,
                tagTrackingDataHolder,
                arguments.itineraryIndex
            )
    }

    /**
     * A null bookingUrl emits no event and only logs a warning, but the selection is still tracked
     * below.
     */
    private fun onBookWithSingleNonKiwiProvider(provider: TravelProvider, itinerary: TravelItinerary) {
        provider.bookingUrl?.let { url ->
            setValue(detailEvent, DetailEvent.ShowWebBooking(provider.name, url))
        } ?: Timber.w("Provider has null bookingUrl.")

        val tagTrackingDataHolder = tagTrackingDataHolderFactory.create(
            arguments.availableTags,
            emptyList(),
            arguments.selectedTags
        )
        detailEventTracker.onFlightSelectedToBook(
            arguments.travelParams,
            itinerary,
            provider,
            tagTrackingDataHolder,
            arguments.itineraryIndex
        )
    }

    /**
     * The user's choice returns through providersPickerObserver.resultFlow into
     * onProviderSelected.
     */
    private fun showProvidersPicker(providers: List<TravelProvider>) {
        setValue(detailEvent, DetailEvent.ShowProvidersPicker(providers))
    }

    /**
     * Routes on the chosen provider's isKiwi flag rather than the itinerary's kiwiProvider, always
     * with cachedItinerary.
     */
    private fun onProviderSelected(provider: TravelProvider) {
        if (provider.isKiwi) onBookWithKiwi(provider, cachedItinerary)
        else onBookWithSingleNonKiwiProvider(provider, cachedItinerary)
    }

    private fun emitVisual() {
        // Built from arguments.itinerary, whereas the button prompt below reads cachedItinerary.
        setValue(trueHiddenCitiesData, trueHiddenCitiesDataFactory.from(arguments.itinerary))
        _buttonPricePrompt.value = getBookingButtonPrompt()
    }

    private fun getBookingButtonPrompt(): StringValue {
        // English and Czech show a plain continue label, other languages show the formatted price
        return if (localeProvider.languageCode in listOf("en", "cs")) {
            StringValue.SimpleString(R.string.mobile_search_detail_continue_button)
        } else {
            // Formats cachedItinerary.price through currencyHelper in the selected currency as the
            // string parameter.
            StringValue.ParameterizedString(
                R.string.result_book_flight_for, currencyHelper.formatInSelected(cachedItinerary.price)
            )
        }
    }

    sealed class DetailEvent {

        /**
         * Carries the booking inputs from Arguments plus the wizard-finished flag at the time of
         * booking.
         */
        data class ShowBooking(
            val itinerary: TravelItinerary,
            val travelParams: TravelParams,
            val searchSessionId: String,
            val isTrueHiddenCitiesFinished: Boolean,
            val addBagsBannerAvailable: Boolean,
            val addBagsBannerApplied: Boolean,
        ) : DetailEvent()

        /**
         * title is the provider name; url is its non-null bookingUrl.
         */
        data class ShowWebBooking(val title: String, val url: String) : DetailEvent()

        data class ShowProvidersPicker(val providers: List<TravelProvider>) : DetailEvent()

        data class Share(val url: String) : DetailEvent()

        data class ShowTrueHiddenCitiesWizard(val trueHiddenCitiesData: TrueHiddenCitiesData) : DetailEvent()

        /**
         * screenshotUri is passed through unchanged from onScreenshotTaken; itineraryUrl is the
         * generated share link.
         */
        data class ShareScreenshot(val screenshotUri: String, val itineraryUrl: String) : DetailEvent()
    }

    /**
     * Parcelable so the whole argument set can be written to and restored from the
     * SavedStateHandle; itineraryIndex is passed on only to selection tracking.
     */
    @Parcelize
    data class Arguments(
        val itinerary: TravelItinerary,
        val travelParams: TravelParams,
        val availableTags: List<SearchTagType>,
        val selectedTags: List<SearchTagType>,
        val isAddBagsBannerAvailable: Boolean,
        val isAddBagsBannerApplied: Boolean,
        val searchSessionId: String,
        val itineraryIndex: Int,
    ) : PersistentData, Parcelable
}
