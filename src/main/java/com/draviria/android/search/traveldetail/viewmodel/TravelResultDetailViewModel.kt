/*
 * Drives a travel result detail screen: it takes an itinerary with its search metadata as
 * arguments, builds the visual model and price for the view, fetches amenities in the background
 * and routes close, share and book actions. onBindView and onNewArguments both go through
 * onNewItinerary, which refreshes the visual first and then replaces any running amenities request
 * with a new one. On success, amenities are written into both the itinerary's segments and the
 * matching visual segments. Booking goes either straight to a booking or web view screen, or to a
 * providers picker whose result feeds back into the same two paths.
 */
package com.draviria.android.search.traveldetail.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.draviria.android.architecture.extension.activityInject
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.connector.SearchTagEmitter
import com.draviria.android.search.picker.viewmodel.ProvidersPickerViewModel
import com.draviria.android.search.tracking.SearchEventTracker
import com.draviria.android.search.traveldetail.ITravelResultDetailView
import com.draviria.android.search.travelform.engine.TravelEngine
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.network.response.Provider
import com.draviria.android.search.travelresults.model.AmenitiesRequestFactory
import com.draviria.android.search.travelresults.model.TravelItinerary
import com.draviria.android.search.travelresults.model.TravelSegment
import com.draviria.android.search.travelresults.model.stack.ISearchMeta
import com.draviria.android.search.travelresults.model.tag.CountriesTag
import com.draviria.android.search.travelresults.model.tag.CountriesTagFactory
import com.draviria.android.search.travelresults.tracking.TravelResultsEventTracker
import com.draviria.android.search.viewmodel.BasePickerHostViewModel
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.amenities.Amenities
import com.evtevia.skypicker.realm.RPlace
import com.evtevia.skypicker.utils.TagLoggingUtils
import com.evtevia.skypicker.utils.urlbuilder.ShareUrlBuilder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.inject
import timber.log.Timber
import java.util.Locale

class TravelResultDetailViewModel : BasePickerHostViewModel<ITravelResultDetailView, TravelResultDetailViewModel.Arguments,
        TravelResultDetailViewModel.State>() {

    override val hasShare = true

    // subscriptions
    private var amenitiesRequestDisposable: Disposable? = null

    // injections
    private val placesCache: PlacesCache by inject()
    private val searchTagEmitter: SearchTagEmitter by inject()
    private val travelEngine: TravelEngine by inject()
    private val countriesTagFactory: CountriesTagFactory by inject()
    private val resultDetailVisualFactory: ResultDetailVisualFactory by inject()
    private val currencyHelper: ICurrencyHelper by inject()
    private val eventHelper: EventHelper by inject()
    private val localesHelper: LocalesHelper by inject()
    private val navigationHelper: NavigationHelper by activityInject()
    private val unitsHelper: UnitsHelper by inject()
    private val searchEventTracker: SearchEventTracker by inject()
    private val eventTracker: TravelResultsEventTracker by inject()

    // misc
    private val amenitiesQueryFactory: AmenitiesRequestFactory by lazy { AmenitiesRequestFactory(unitsHelper) }

    /*
        public API
     */

    fun onExcludeRestrictedCountries(countries: List<String>) {
        // Only the first CountriesTag in the cloud is used; its stopover airports are looked up in
        // the places cache by id and limited to AIRPORT places before a new tag is built and
        // emitted.
        val cloud = state.searchMeta.tagCloud

        cloud.availableTags
            .filterIsInstance<CountriesTag>()
            .firstOrNull()
            ?.let { tag ->
                val stopoverAirports = placesCache.getPlacesByIds(cloud.allStopoverAirports, RPlace.PlaceType.AIRPORT)
                val newTag = countriesTagFactory.create(stopoverAirports, tag, countries)
                searchTagEmitter.emit(newTag)
            }

        // Tracking and closing run even when the cloud has no CountriesTag and no new tag was
        // emitted.
        eventTracker.onTravelRestrictionsExcludeRestrictedStopovers(arguments.itinerary, arguments.resultIndex)
        view?.close()
    }

    fun onClose() {
        Timber.d("onClose()")
        searchEventTracker.trackSearchCloseTapped(Source.RESULT_DETAIL)
        view?.close()
    }

    fun onBook() {
        Timber.d("onBook()")
        bookItinerary()
    }

    fun onShare() {
        Timber.d("onShare()")
        val travelType = state.itinerary.travelType.value
        eventHelper.trackAppShareTapOnShareButton(Source.SEARCH, travelType)

        with(ShareUrlBuilder()) {
            // The share date comes from the first segment of the first sector, so the itinerary
            // needs at least one of each; first() throws on an empty list.
            val departureTime = state.itinerary.sectors.first().segments.first().departureTime.toLocalDateTime()
            cityId(state.itinerary.getDestinationCityId(placesCache))
            // Locale.ROOT keeps the year-month-day digits and separators the same whatever the
            // user's language is.
            date(unitsHelper.formatTimeWithPattern(departureTime, "yyyy-MM-dd", Locale.ROOT))
            bookingToken(state.itinerary.bookingToken)
            lang(localesHelper.languageCode)
            source("search")
            type(state.itinerary.getShareType())

            val url = buildUrl()

            // Inside with(), this is the ShareUrlBuilder, so the qualified this is needed to store
            // the subscription on the view model; with no view, nothing is shared or tracked.
            view?.shareUrl(url)?.subscribe { applicationName ->
                onShareResult(applicationName)
            }?.storeDisposable(this@TravelResultDetailViewModel)
        }
    }

    fun onAlternativeSectorItemClicked(
        index: Int,
        sector: SectorDetailVisual,
        alternativeSectorIndex: Int,
        alternativeSector: SectorStartDetailVisual.AlternativeSector
    ) {
        // Only logs the click; no state changes and nothing is navigated.
        Timber.v("onAlternativeSectorItemClicked(): index: %s, sector: %s, alternativeSectorIndex: %s, alternativeSector: %s",
                index, sector, alternativeSectorIndex, alternativeSector)
    }

    /*
        overridden methods
     */

    override fun onBindView(view: ITravelResultDetailView) {
        super.onBindView(view)
        // Re-running onNewItinerary on every bind gives a newly attached view its content, price
        // and scroll position, and starts a fresh amenities request.
        onNewItinerary(state)
    }

    override fun onNewArguments(arguments: Arguments) {
        super.onNewArguments(arguments)
        // An equal itinerary is ignored, so the current state and any running amenities request
        // are kept; super still receives the arguments.
        if (arguments.itinerary == this.arguments.itinerary) return

        this.arguments = arguments
        // Rebuilding State resets the visual, the loyalty message and the close-button flag before
        // onNewItinerary fills them again.
        this.state = State(arguments.itinerary, arguments.searchMeta, arguments.searchSessionId, arguments.isCloseButtonVisible)
        onNewItinerary(state)
    }

    override fun reattachOpenedPicker(picker: Picker) {
        // Reopens the providers picker with the provider list stored in the picker descriptor that
        // showProvidersPicker registered.
        when (picker) {
            is TravelResultDetailPicker.ProvidersPicker -> showProvidersPicker(picker.providers)
        }
    }

    override fun createDefaultArguments(): Arguments {
        // Defaults are result index 0, an itinerary with empty ids, zero prices and RETURN type, a
        // bottommost search meta over empty TravelParams, a visible close button and an empty
        // session id.
        return Arguments(
            0,
            TravelItinerary("", "", 0f, 0f, 0, travelType = SearchType.RETURN, originalPrice = null),
            ISearchMeta.newInstanceBottommostSearchMeta(TravelParams()),
            true,
            ""
        )
    }

    override fun createDefaultState(arguments: Arguments): State {
        return State(arguments.itinerary, arguments.searchMeta, arguments.searchSessionId, arguments.isCloseButtonVisible)
    }

    /**
     * Back always closes the screen and reports it as handled, whether it came from the toolbar or
     * not.
     */
    override fun onBack(fromToolbar: Boolean): Boolean {
        view?.close()
        return true
    }

    fun onAnimateSegment(sectorIndex: Int, segmentIndex: Int, isExpanded: Boolean) {
        if (isExpanded) {
            searchEventTracker.trackSearchFlightDetailFlightInfoExpanded(sectorIndex, segmentIndex)
        } else {
            searchEventTracker.trackSearchFlightDetailFlightInfoCollapsed(sectorIndex, segmentIndex)
        }
    }

    private fun bookItinerary() {
        with(state.itinerary) {
            // Exactly one external provider goes to its web view, several go to the picker, and
            // all other cases use the direct booking screen; providers.single() depends on
            // hasSingleProvider meaning a one-element list.
            when {
                containsNonKiwiProviders && hasSingleProvider -> onBookWithSingleNonKiwiProvider(providers.single(), this)
                containsNonKiwiProviders && !hasSingleProvider -> onBookWithMultipleProviders(this)
                else -> onBookWithKiwi(this)
            }
        }
    }

    private fun onBookWithKiwi(it: TravelItinerary) {
        // Analytics run before navigation, using a provider built from the itinerary only for
        // tracking; the booking screen also receives the session id and both bag banner flags from
        // the search meta.
        val tagLoggingDataHolder = prepareTagLoggingData()

        // analytics
        val provider = Provider.Default.newInstanceKiwi(it)
        eventTracker.onFlightSelectedToBook(state.searchMeta.travelParams, it, provider, tagLoggingDataHolder)

        navigationHelper.showBooking(it, state.searchMeta.travelParams, state.searchSessionId,
                state.searchMeta.isAddBagsBannerAvailable, state.searchMeta.isAddBagsBannerApplied)
    }

    private fun onBookWithSingleNonKiwiProvider(provider: Provider, it: TravelItinerary) {
        val tagLoggingDataHolder = prepareTagLoggingData()

        // analytics
        eventTracker.onFlightSelectedToBook(state.searchMeta.travelParams, it, provider, tagLoggingDataHolder)

        // A missing booking URL is passed on as an empty string.
        navigationHelper.showWebView(provider.name, provider.bookingUrl.orEmpty())
    }

    private fun onBookWithMultipleProviders(it: TravelItinerary) {
        // The sliding overlay is closed before the picker is opened on top.
        view?.closeSlidingOverlay()
        showProvidersPicker(it.providers)
    }

    private fun showProvidersPicker(providers: List<Provider>) {
        Timber.d("showProvidersPicker()")
        // Without a view no picker is shown. The descriptor passed with the picker stream is what
        // reattachOpenedPicker receives later, and picker errors are only logged.
        view?.let { view ->
            waitForPickerWithMoreResults(
                view.showProvidersPicker(ProvidersPickerViewModel.Arguments(providers, state.itinerary.loyaltyPoints)),
                TravelResultDetailPicker.ProvidersPicker(providers)
            )
                .subscribe({ onProviderSelected(it) }, { throwable -> Timber.e(throwable, "onProviderSelectedError()") })
                .storeDisposable(this)
        }
    }

    private fun bindAmenitiesToItinerary(amenities: List<Amenities>) {
        // Model and visual segments are flattened in sector order and matched by position. For
        // sectors [[A, B], [C]], an amenity for C gets index 2 and updates C and the third visual
        // segment. If no id matches, indexOfFirst gives -1, getOrNull returns null, and that
        // amenity is skipped. The visual objects are changed in place without calling set on
        // itineraryDetailVisual.
        val sectors = state.itinerary.sectors
        val flatSegments = arrayListOf<TravelSegment>()
        sectors.forEach { flatSegments.addAll(it.segments) }

        val itineraryDetailVisual = state.itineraryDetailVisual.get()
        val flatDetailVisualSegments = itineraryDetailVisual?.sectors?.flatMapTo(arrayListOf()) { it.segments }

        amenities.forEach {
            val index = flatSegments.indexOfFirst { segment -> segment.id == it.id }
            flatSegments.getOrNull(index)?.amenities = it
            flatDetailVisualSegments?.getOrNull(index)?.amenities = resultDetailVisualFactory.createAmenitiesVisual(it)
        }
    }

    private fun onProviderSelected(result: ProvidersPickerViewModel.Result) {
        Timber.d("onProviderSelected()")
        // An empty picker result books nothing.
        if (result.isEmpty()) return

        when {
            // The provider code is compared with the literal ignoring case; a match books the
            // state itinerary on the direct booking screen, and any other provider opens that
            // provider's web view.
            result.provider.code.equals("kiwi", ignoreCase = true) -> {
                onBookWithKiwi(state.itinerary)
            }
            else -> {
                onBookWithSingleNonKiwiProvider(result.provider, state.itinerary)
            }
        }
    }

    private fun onShareResult(applicationName: String?) {
        Timber.d("onShareResult(): applicationName: %s", applicationName)

        // A null or empty application name is tracked as a dismissed share, and any other name as
        // a confirmed share to that application.
        if (applicationName.isNullOrEmpty()) {
            eventHelper.trackAppShareSharingDismissed(Source.SEARCH, state.itinerary.travelType.value)
        } else {
            eventHelper.trackAppShareSharingConfirmed(Source.SEARCH, applicationName, state.itinerary.travelType.value)
        }
    }

    private fun onNewItinerary(state: State) {
        Timber.v("onNewItinerary(): state: %s", state)

        // The visual is refreshed before the request starts so the view updates at once, and the
        // old request is disposed before the new subscription so that only one result can bind.
        loadTravelItineraryVisual()
        cancelAmenitiesRequest()

        requestAmenities()
                .subscribe(
                        { Timber.d("onNewItinerarySuccess()") },
                        { Timber.e(it, "onNewItineraryError()") }
                ).also {
                    it.storeDisposable(this)
                    amenitiesRequestDisposable = it
                }
    }

    private fun loadTravelItineraryVisual() {
        val visual = resultDetailVisualFactory.createFromTravelItinerary(state.itinerary)

        // The visual and loyalty message are replaced only when the new visual differs, but the
        // price, content update and scroll to top run every time.
        if (visual != state.itineraryDetailVisual.get()) {
            state.itineraryDetailVisual.set(visual)
            state.loyaltyPointsMessage.set(resultDetailVisualFactory.getLoyaltyPointsMessage(state.itinerary))
        }

        showPrice()
        view?.updateContent()
        view?.scrollToTop()
    }

    private fun requestAmenities(): Single<List<Amenities>> {
        // fromCallable delays building the request arguments until subscription, so they are built
        // on the io thread together with the network call. Results are observed on the main
        // thread, and the doOnSuccess and doOnError hooks run before the subscriber set up in
        // onNewItinerary.
        return Single
                .fromCallable { amenitiesQueryFactory.createFlightDetailsArguments(state.itinerary) }
                .flatMap { travelEngine.getFlightDetails(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(::onGetAmenitiesForFlightNext)
                .doOnError(::onGetAmenitiesForFlightError)
    }

    private fun cancelAmenitiesRequest() {
        amenitiesRequestDisposable?.dispose()
        amenitiesRequestDisposable = null
    }

    private fun onGetAmenitiesForFlightNext(amenities: List<Amenities>) {
        Timber.d("onGetAmenitiesForFlightNext(): %s", amenities.toString())
        bindAmenitiesToItinerary(amenities)
    }

    private fun onGetAmenitiesForFlightError(throwable: Throwable) {
        Timber.e(throwable, "onGetAmenitiesForFlightError()")
    }

    private fun showPrice() {
        // The Float price is widened to Double and formatted in the currency selected in
        // currencyHelper.
        val formattedPrice = state.itinerary.price.toDouble().let(currencyHelper::formatInSelected)
        view?.setBookingPrice(formattedPrice)
    }

    private fun prepareTagLoggingData(): TagLoggingUtils.TagLoggingDataHolder {
        // The holder gets the cloud's available tags, an empty list and the selected tags, in that
        // order.
        return TagLoggingUtils
                .createTagLoggingDataHolder(state.searchMeta.tagCloud.availableTags, emptyList(),
                        state.searchMeta.selectedTags)
    }

    /*
        internal classes
     */

    open class Arguments(
        val resultIndex: Int,
        val itinerary: TravelItinerary,
        val searchMeta: ISearchMeta,
        val isCloseButtonVisible: Boolean,
        val searchSessionId: String
    ) : BasePickerHostViewModel.Arguments()

    /**
     * The itinerary, search meta and session id stay fixed for the life of a State, while the
     * observable fields are the parts the view binds to and the view model updates.
     */
    class State(
        val itinerary: TravelItinerary,
        val searchMeta: ISearchMeta,
        val searchSessionId: String,
        isCloseButtonVisible: Boolean
    ) : BasePickerHostViewModel.State() {
        /**
         * Starts as an empty ItineraryDetailVisual until loadTravelItineraryVisual sets one built
         * from the itinerary.
         */
        val itineraryDetailVisual: ObservableField<ItineraryDetailVisual> = ObservableField(ItineraryDetailVisual())
        val closeButtonVisibilityObservable = ObservableBoolean(isCloseButtonVisible)
        val loyaltyPointsMessage = ObservableField<String>("")
    }

    /**
     * Descriptors for pickers this screen can reopen; ProvidersPicker carries the provider list it
     * was opened with.
     */
    sealed class TravelResultDetailPicker : Picker() {
        class ProvidersPicker(val providers: List<Provider>) : TravelResultDetailPicker()
    }
}
