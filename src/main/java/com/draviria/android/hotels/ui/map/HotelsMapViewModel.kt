/*
 * Drives a hotel map screen by fetching hotels for the given arguments and deriving map features,
 * list visuals and camera focus from that one fetch flow. The fetch returns either a search result
 * list or a single hotel's detail reshaped into the same search item type, so the rest of the
 * pipeline handles both the same way. A mutable active hotel id is the only shared state: clicks
 * write it, and the combined flows recompute when either the hotels or that id changes. With list
 * arguments, a nested header view model is filled with the city and dates at construction, and a
 * results-loaded event is tracked. The mode from the arguments decides whether a detail click
 * navigates or finishes the screen.
 */
package com.draviria.android.hotels.ui.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.nested.getBy
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.hotels.domain.engine.HotelsEngine
import com.draviria.android.hotels.domain.model.network.HotelsSearchResponse
import com.draviria.android.hotels.tracking.HotelsEventTracker
import com.draviria.android.hotels.ui.list.model.HotelVisual
import com.draviria.android.hotels.ui.list.model.factory.HotelsVisualFactory
import com.draviria.android.hotels.ui.list.widget.HotelsListHeaderViewModel
import com.draviria.android.search.rooms.viewmodel.RoomsSearchParams
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.skypicker.main.R
import com.evtevia.skypicker.model.init.GeoPoint

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class HotelsMapViewModel(
    state: SavedStateHandle,
    nestedViewModels: Map<Int, ViewModel<*>>,
    dispatchers: Dispatchers,
    private val currencyHelper: ICurrencyHelper,
    private val hotelsEngine: HotelsEngine,
    private val hotelsEventTracker: HotelsEventTracker,
    private val hotelsVisualFactory: HotelsVisualFactory,
    private val unitsHelper: UnitsHelper
) : BaseViewModel<HotelsMapViewModel.Arguments>(state) {

    /**
     * The `when` is exhaustive because `Arguments` is sealed with exactly these two subtypes.
     */
    val mode = when (arguments) {
        is HotelsMapViewModel.Arguments.List -> Mode.LIST
        is HotelsMapViewModel.Arguments.Place -> Mode.PLACE
    }

    /**
     * Null means nothing is selected yet; `mapFeatures` replaces null with the first hotel's id.
     */
    private val activeHotelIdState = MutableStateFlow<String?>(null)

    /**
     * `fetchData` suspends, so the request runs inside the flow builder when collected rather than
     * during construction.
     */
    private val fetchedHotels = flow {
        emit(fetchData(arguments))
    }.shareIn(1)

    // Without an active hotel the first one gets selected; the features are rebuilt once the selection is set.
    val mapFeatures = fetchedHotels.combine(activeHotelIdState) { hotels, activeHotelIdFlow ->
        val firstHotelId = if (activeHotelIdFlow == null) hotels.firstOrNull()?.id else null
        // Example: hotels [a, b] with a null id set the state to "a" and emit an empty collection;
        // the next round builds both markers with a selected. With no hotels, `firstHotelId` stays
        // null, so the else branch yields an empty collection and the state stays null.
        if (firstHotelId != null) {
            activeHotelIdState.value = firstHotelId

            FeatureCollection.fromFeatures(emptyArray<Feature>())
        } else {
            // Hotels without both coordinates are dropped here because `convertHotel` returns null
            // for them.
            hotels.mapNotNull { hotel -> convertHotel(hotel, activeHotelIdFlow) }
                .let { featureList -> FeatureCollection.fromFeatures(featureList) }
        }
    }.flowOn(dispatchers.default).asLiveData()

    /**
     * Does not depend on the selection, so it maps only when the fetched list changes, and it runs
     * on the default dispatcher.
     */
    val hotels = fetchedHotels
        .map { hotels -> hotels.map { hotel -> hotelsVisualFactory.from(hotel) } }
        .flowOn(dispatchers.default)
        .asLiveData()

    val activeHotelId = activeHotelIdState.asLiveData()

    /**
     * Emits only when a hotel with the active id exists and has both coordinates; otherwise
     * nothing is emitted and the camera keeps its position.
     */
    val mapFocusEvent: Flow<CameraPosition> = fetchedHotels.combineTransform(activeHotelIdState) { hotels, activeHotelIdFlow ->
        hotels.firstOrNull { hotel -> hotel.id == activeHotelIdFlow }
            ?.coordinates
            ?.let { coordinates -> coordinates.lat to coordinates.lng }
            ?.let { (lat, lng) ->
                if (lat != null && lng != null) {
                    // The camera always centres on the hotel at a fixed zoom of 14.0.
                    CameraPosition.Builder()
                        .target(LatLng(lat, lng))
                        .zoom(14.0)
                        .build()
                        .let { event -> emit(event) }
                }
            }
    }.flowOn(dispatchers.default)

    /**
     * Lazy, so the mode check and lookup run only on first access; any access in PLACE mode throws
     * from `check`. `init` reaches it only for list arguments.
     */
    private val headerViewModel by lazy {
        check(mode == Mode.LIST)
        nestedViewModels.getBy<HotelsListHeaderViewModel>(R.id.header)
    }

    init {
        (arguments as? HotelsMapViewModel.Arguments.List)?.let { args ->
            with(headerViewModel) {
                // A missing city name shows as an empty string.
                cityName.setValue(args.roomsSearchParams.city.name.orEmpty())
                dateFrom.setValue(unitsHelper.formatTime(args.roomsSearchParams.checkInDate, UnitsHelper.TimeOutput.DATE, UnitsHelper.TimeStyle.SHORT))
                dateTo.setValue(unitsHelper.formatTime(args.roomsSearchParams.checkOutDate, UnitsHelper.TimeOutput.DATE, UnitsHelper.TimeStyle.SHORT))
            }
            // Tracked on every construction with list arguments.
            hotelsEventTracker.trackLoadResultsSuccess(args.roomsSearchParams, null, false)
        }
    }

    /**
     * Throws, so the screen cannot start without explicit arguments.
     */
    override fun createDefaultArguments(): HotelsMapViewModel.Arguments = error("missing args")

    fun onHotelClick(hotelId: String) {
        // `MutableStateFlow` ignores a value equal to the current one, so clicking the already
        // active hotel does not recompute the flows.
        activeHotelIdState.value = hotelId
    }

    fun onHotelDetailClick(hotelVisual: HotelVisual) = when (mode) {
        Mode.LIST -> sendNavigationAction(HotelsMapViewModel.NavigationAction.DetailAction(hotelVisual.id, hotelVisual.name))
        // In place mode, finishing the screen replaces navigating to the detail.
        Mode.PLACE -> setViewState(ViewState.Finished)
    }

    fun onClose() = setViewState(ViewState.Finished)

    /**
     * Both branches fall back to an empty list when the engine returns null; list results also
     * drop edges whose hotel is null.
     */
    private suspend fun fetchData(arguments: HotelsMapViewModel.Arguments) = when (arguments) {
        is HotelsMapViewModel.Arguments.List -> hotelsEngine.getHotels(arguments.roomsSearchParams)?.hotels?.mapNotNull { it.hotel }
                ?: emptyList()
        is HotelsMapViewModel.Arguments.Place -> hotelsEngine.getHotelDetail(arguments.hotelId, arguments.roomsSearchParams)?.let {
            // The detail response is copied field by field into a one-item list of search items.
            // The price amount is narrowed to `Float`, and the review description is set to an
            // empty string.
            listOf(
                HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData(
                    id = it.hotel.id,
                    price = HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Price(
                        amount = it.price.amount.toFloat(),
                        currency = it.price.currency
                    ),
                    address = HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Address(
                        city = it.hotel.address.city,
                        street = it.hotel.address.street,
                        zip = it.hotel.address.zip
                    ),
                    coordinates = HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Coordinates(
                        lat = it.hotel.coordinates.lat,
                        lng = it.hotel.coordinates.lng
                    ),
                    distanceFromCenter = it.hotel.distanceFromCenter,
                    mainPhoto = HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Photo(
                        highResUrl = it.hotel.mainPhoto.highResUrl,
                        lowResUrl = it.hotel.mainPhoto.lowResUrl,
                        thumbnailUrl = it.hotel.mainPhoto.thumbnailUrl
                    ),
                    name = it.hotel.name,
                    review = it.hotel.review?.let { review ->
                        HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Review(
                            count = review.count,
                            description = "",
                            score = review.score
                        )
                    },
                    rating = it.hotel.rating?.let { rating ->
                        HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Rating(
                            categoryName = rating.categoryName,
                            stars = rating.stars
                        )
                    }
                )
            )
        } ?: emptyList()
    }

    /**
     * Returns null when either coordinate is missing. Each feature carries the id (empty when
     * null), a price label, and whether the hotel matches `activePlaceId`.
     */
    private fun convertHotel(hotel: HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData, activePlaceId: String?) =
        (hotel.coordinates.lng to hotel.coordinates.lat).let { (lng, lat) ->
            if (lng != null && lat != null) {
                Feature.fromGeometry(Point.fromLngLat(lng, lat)).apply {
                    addStringProperty("id", hotel.id.orEmpty())
                    addStringProperty("label", formatPrice(hotel.price))
                    addBooleanProperty("isSelected", hotel.id == activePlaceId)
                }
            } else {
                null
            }
        }

    /**
     * The label is empty unless both amount and currency are present; the amount is widened to
     * `Double` for the currency helper.
     */
    private fun formatPrice(price: HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Price?) = when {
        price?.amount != null && price.currency != null -> currencyHelper.formatInSelected(price.amount.toDouble(), price.currency)
        else -> ""
    }

    enum class Mode {
        LIST,
        PLACE
    }

    sealed class Arguments : PersistentData() {
        class List(val roomsSearchParams: RoomsSearchParams) : Arguments()
        class Place(val hotelId: String, val location: GeoPoint, val roomsSearchParams: RoomsSearchParams) : Arguments()
    }

    sealed class NavigationAction : BaseNavigationAction() {
        /**
         * Carries the hotel name as the title for the detail screen.
         */
        class DetailAction(val hotelId: String, val title: String) : NavigationAction()
    }
}
