/*
 * Loads and shows the detail of one place, picked by the place id in the screen arguments. It also
 * turns the user's taps into navigation actions. A load starts from init or from new arguments,
 * fetches the place on the IO dispatcher and sets the header detail. It then runs four content
 * loaders together and publishes the results through LiveData fields while the view state moves
 * from Loading to Loaded or Error. The current load is held in loadJob, so a newer load cancels an
 * older one. Each loader logs its own failure and falls back to an empty value, so one failed
 * section doesn't block the others.
 */
package com.draviria.android.exploredestination.ui.detail

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import com.draviria.android.architecture.extension.lazyLiveData
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.exploredestination.domain.engine.ExploreDestinationEngine
import com.draviria.android.exploredestination.domain.extension.isEmpty
import com.draviria.android.exploredestination.domain.extension.isHotel
import com.draviria.android.exploredestination.domain.extension.toBounds
import com.draviria.android.exploredestination.domain.factory.ExploreDestinationFactory
import com.draviria.android.exploredestination.domain.tracker.ExploreDestinationEventTracker
import com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationInformation
import com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationListPlace
import com.draviria.android.exploredestination.ui.detail.model.ExploredDetail
import com.draviria.android.exploredestination.ui.extension.descriptionProvider
import com.draviria.android.exploredestination.ui.extension.links
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationTour
import com.brilabex.travel.sdk.places.model.DetailedPlace
import com.brilabex.travel.sdk.places.model.media.Type
import com.evtevia.skypicker.extension.flatMapIterable
import com.evtevia.skypicker.logging.event.model.DestinationListItemSelected
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.init.GeoPoint
import com.evtevia.skypicker.utils.urlbuilder.ShareUrlBuilder

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext

import timber.log.Timber

class ExploreDestinationDetailViewModel(
    savedState: SavedStateHandle,
    private val dispatchers: Dispatchers,
    private val exploreDestinationEngine: ExploreDestinationEngine,
    private val exploreDestinationFactory: ExploreDestinationFactory,
    private val localesHelper: LocalesHelper,
    private val eventTracker: ExploreDestinationEventTracker,
) : BaseViewModel<ExploreDestinationDetailViewModel.Arguments>(savedState) {

    /**
     * Built from the factory only when first read, not when the view model is created.
     */
    val categoryImages by lazyLiveData { exploreDestinationFactory.categories }
    val exploredDetail by liveData<ExploredDetail>()
    val places by liveData<List<ExploreDestinationListPlace>>()
    val tours by liveData<List<ExploreDestinationTour>>()
    val information by liveData<List<ExploreDestinationInformation>>()
    /**
     * Starts at 0, so the photo count reads zero until media loads, and stays zero if media
     * loading fails.
     */
    val imagesCount by liveData<Int>(0)

    override val hasShare = true

    /**
     * Holds the running load so that initialize can cancel it; without this, an older load could
     * finish later and overwrite the newer place's data.
     */
    private var loadJob: Job? = null

    init {
        initialize()
    }

    /**
     * super runs first so the base class has the new arguments before initialize reads
     * arguments.placeId.
     */
    override fun onNewArguments(arguments: Arguments) {
        super.onNewArguments(arguments)

        initialize()
    }

    /**
     * Used when no saved arguments exist.
     */
    override fun createDefaultArguments() = Arguments("")

    fun onShareClick() {
        Timber.d("onShareClick()")

        // The share link carries the current place id, the device language code and a fixed source
        // tag.
        sendNavigationAction(NavigationAction.ShareAction(ShareUrlBuilder()
            .poi(arguments.placeId)
            .lang(localesHelper.getLanguageCode())
            .source("explorePOI")
            .buildUrl()))
    }

    fun onTourSelected(index: Int, tour: ExploreDestinationTour) {
        Timber.d("onTourSelected(): index: %s, tour: %s", index, tour)
        eventTracker.onTourSelected(index, tour, DestinationListItemSelected.Source.POI_DETAILS)
        sendNavigationAction(NavigationAction.ToursAction(tour))
    }

    fun onPoiSelected(poi: ExploreDestinationListPlace, index: Int) {
        Timber.d("onPoiSelected(): poi: %s, index: %s", poi, index)

        eventTracker.onPoiSelected(index, poi, DestinationListItemSelected.Source.POI_DETAILS, ExploreDestinationEventTracker.ExploreDestinationSource.NEARBY)
        // The current routeId is forwarded, so the nested detail screen keeps the same route
        // context.
        sendNavigationAction(NavigationAction.ExploreDetailAction(poi.id, arguments.routeId))
    }

    fun onProviderClicked(url: String) {
        Timber.d("onProviderClicked(): url: %s", url)
        // Does nothing until the place detail has loaded; the provider screen is titled with the
        // place name.
        exploredDetail.value?.detailedPlace?.let {
            sendNavigationAction(NavigationAction.ProviderAction(it.name, url))
        }
    }

    fun onAddressClicked(location: GeoPoint, name: String) {
        Timber.d("onAddressClicked(): location: $location, name: $name")
        sendNavigationAction(NavigationAction.AddressSelectedAction(location, name))
    }

    fun onPhoneClicked(phone: String) {
        Timber.d("onPhoneClicked(): phone: $phone")
        sendNavigationAction(NavigationAction.DialerAction(phone))
    }

    fun onEmailClicked(email: String) {
        Timber.d("onEmailClicked(): email: $email")
        sendNavigationAction(NavigationAction.EmailAction(email))
    }

    fun onLinkSelected(link: String) {
        Timber.d("onLinkSelected(): link: $link")
        sendNavigationAction(NavigationAction.LinkAction(link))
    }

    fun onGalleryClicked() {
        Timber.d("onOpenGallery()")
        eventTracker.onPoiGalleryClicked()
        sendNavigationAction(NavigationAction.GalleryAction(arguments.placeId))
    }

    /**
     * Cancels any previous load first. It sets Loading, then either fills the screen and sets
     * Loaded, or sets Error when the place can't be fetched.
     */
    private fun initialize() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            viewState.setValue(ViewState.Loading)

            val place = getDetailedPlace()
            if (place != null) {
                // The header detail is set before the sections load. Loaded is set only after
                // loadContent returns, which waits until all four loaders finish, and it doesn't
                // throw because it catches its own failures.
                createExploredDetail(place)
                loadContent(place)
                viewState.setValue(ViewState.Loaded)
            } else {
                viewState.setValue(ViewState.Error("No detailedPlace."))
            }
        }
    }

    @VisibleForTesting
    internal suspend fun getDetailedPlace() = withContext(dispatchers.io) {
        kotlin
            .runCatching {
                exploreDestinationEngine
                    .getPlaceDetail(arguments.placeId)
                    .await()
            }
            .getOrNullWithLog()
    }

    /**
     * The hero image URL is null when the place has no medium landscape image; the category name
     * comes from the factory's mapping of the place.
     */
    private fun createExploredDetail(place: DetailedPlace) {
        Timber.d("setDetailedPlace(): place: %s", place)
        exploredDetail.setValue(ExploredDetail(place.name,
            exploreDestinationFactory.getCategory(place).name,
            place,
            place.links,
            place.descriptionProvider,
            place.detail.mediumLandscape?.url))
    }

    @VisibleForTesting
    internal suspend fun loadContent(place: DetailedPlace) {
        withContext(dispatchers.io) {
            kotlin
                .runCatching {
                    Completable
                        .mergeArray(loadInformation(place),
                            loadPois(place),
                            loadTours(place),
                            loadMedia(place))
                        .await()
                }
        }
            .onFailure { Timber.e(it, "onLoadContentError()") }
    }

    // Widens the search radius and limit until enough places are found.
    private fun loadPois(place: DetailedPlace, radius: Double = 750.0, limit: Int = 6): Completable {
        val placeId = arguments.placeId
        // The place itself, empty entries and hotels are dropped from the results. The rest are
        // sorted by rating from highest to lowest, and at most 6 are kept.
        return exploreDestinationEngine
            .getPoisInBounds(place.location.toBounds(radius), limit = limit)
            .doOnError { Timber.e(it, "loadPois(): ") }
            .onErrorReturn { emptyList() }
            .map { pois -> pois.filter { !it.isEmpty() && !it.isHotel() && it.id != placeId }.sortedByDescending { it.rating }.take(6).map { exploreDestinationFactory.createExploreDestinationListPlace(it) } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { places.setValue(it) }
            .flatMapCompletable {
                // Each pass with fewer than 6 places tries again with a radius 750 larger and a
                // limit 6 higher. For example, 750/6 goes to 1500/12 and then 2250/18, and the
                // search stops at limit 18, so there are at most three requests. Every pass sets
                // places, so a short list may show briefly before a longer one replaces it.
                return@flatMapCompletable if (it.size < 6 && limit < 18) loadPois(place, radius + 750.0, limit + 6).subscribeOn(Schedulers.io()) else Completable.complete() }
    }

    /**
     * Searches a fixed 250 bounds around the place. The list is split into items, each item is
     * mapped to a tour and the results are gathered back into a list; a failure shows an empty
     * list.
     */
    private fun loadTours(place: DetailedPlace): Completable =
        exploreDestinationEngine
            .getToursByBounds(place.location.toBounds(250.0))
            .flatMapIterable()
            .map { exploreDestinationFactory.createTour(it) }
            .toList()
            .doOnError { Timber.e(it, "loadTours(): ") }
            .onErrorReturn { emptyList() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { tours.setValue(it) }
            .ignoreElement()

    /**
     * rxSingle wraps the suspending media call. Only PHOTO items are counted, and a failure leaves
     * the count at 0.
     */
    private fun loadMedia(place: DetailedPlace): Completable =
        rxSingle { exploreDestinationEngine.getPlaceMedia(place.id) }
            .map { it.count { it.type == Type.PHOTO } }
            .doOnError { Timber.e(it, "loadMedia(): ") }
            .onErrorReturn { 0 }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { imagesCount.setValue(it) }
            .ignoreElement()

    /**
     * The factory builds the information rows; on error the section gets an empty list. As in the
     * other loaders, setValue runs after observeOn(mainThread).
     */
    private fun loadInformation(place: DetailedPlace): Completable =
        exploreDestinationFactory
            .createPlaceDetailInformation(place)
            .doOnError { Timber.e(it, "loadInformation()") }
            .onErrorReturn { emptyList() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { information.setValue(it) }
            .ignoreElement()

    /**
     * placeId selects the place to load; routeId is passed on to nested detail screens.
     */
    class Arguments(var placeId: String, val routeId: String? = null, val source: Source? = null) : PersistentData()

    /**
     * Each action carries only the data its target screen or intent needs.
     */
    sealed class NavigationAction : BaseNavigationAction() {
        class ToursAction(val tour: ExploreDestinationTour) : NavigationAction()
        class ExploreDetailAction(val placeId: String, val routeId: String?) : NavigationAction()
        class DialerAction(val phoneNumber: String) : NavigationAction()
        class AddressSelectedAction(val location: GeoPoint, val name: String) : NavigationAction()
        class ProviderAction(val title: String, val url: String) : NavigationAction()
        class ShareAction(val url: String) : NavigationAction()
        class EmailAction(val email: String) : NavigationAction()
        class LinkAction(val url: String) : NavigationAction()
        class GalleryAction(val id: String) : NavigationAction()
    }
}
