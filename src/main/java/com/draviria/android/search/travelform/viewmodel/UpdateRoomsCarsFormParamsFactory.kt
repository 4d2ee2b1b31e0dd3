/*
 * Builds the stored rooms and cars search parameters in preferencesHelper from the first sector of
 * a TravelParams. A public entry point first resets both parameter sets, then sets dates, then
 * resolves the destination and, in the no-result variant, the origin. It resolves them through
 * placesCache and asynchronous place lookups. Each step reads the current stored params, copies
 * them with changed fields and writes them back, so later writes build on earlier ones. Lookup
 * results arrive through Rx subscriptions whose Disposables the callers drop, so rooms and cars
 * locations may be written after the entry point returns.
 */
package com.draviria.android.search.travelform.viewmodel

import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.search.cars.model.CarLocationParams
import com.draviria.android.search.cars.model.CarsSearchParams
import com.draviria.android.search.rooms.engine.RoomsEngine
import com.draviria.android.search.rooms.viewmodel.Guests
import com.draviria.android.search.rooms.viewmodel.RoomsSearchParamsFactory
import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel
import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacesStrategyAbstractFactory
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelParamsSector
import com.draviria.android.search.travelform.model.TravelPlace
import com.draviria.android.search.travelform.model.TravelStatus
import com.draviria.android.search.viewmodel.SimplePlace
import com.draviria.android.util.extension.removeDiacritics
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.realm.RPlace

import io.reactivex.disposables.Disposable

import timber.log.Timber

/**
 * Keeps no state of its own; every result is written to preferencesHelper.roomsParams or
 * preferencesHelper.carsParams.
 */
class UpdateRoomsCarsFormParamsFactory(
	private val preferencesHelper: PreferencesHelper,
	private val placesCache: PlacesCache,
	private val simplePlacesStrategyAbstractFactory: SimplePlacesStrategyAbstractFactory
) {

	/**
	 * PLACE_TYPE_CITY is compared with SimplePlace.placeType; the hour constants are offsets added
	 * to the travel dates.
	 */
	private companion object {
		const val CITY_SUFFIX = "-city"
		const val UNDERSCORE = "_"
		const val HYPHEN = "-"
		const val SPACE = " "
		const val PLACE_TYPE_CITY = "C"
		const val DEPARTURE_HOUR = 8
		const val DROP_OFF_FROM_RETURN_HOUR = 18
		const val DEPARTURE_FROM_DROP_OFF_HOUR = 10
	}

	/**
	 * Uses only the first sector and its first destination, and first() throws if either list is
	 * empty. With no origin and no callback, the cars lookup sets both pick-up and drop-off to the
	 * destination.
	 */
	fun updateRoomsCarsParams(travelParams: TravelParams) {
		val sector = travelParams.sectors.first()

		updateCarsAndRoomsPreferencesToDefault(travelParams)
		updateDatesInCarsAndRoomsParams(sector.departureStatus, sector.returnStatus)
		updateLocationsInRoomsParams(sector.toPlaces.items.first())
		updateLocationsInCarsParams(null, sector.toPlaces.items.first(), null)
	}

	/**
	 * Takes the car pick-up from the origin and the drop-off from getDropOffPlace. block runs only
	 * if the pick-up lookup finds the origin in the cache and then emits.
	 */
	fun updateRoomsCarsParamsWhenNoSearchResult(travelParams: TravelParams, block: () -> Unit) {
		val sector = travelParams.sectors.first()

		updateCarsAndRoomsPreferencesToDefault(travelParams)
		updateDatesInCarsAndRoomsParams(sector.departureStatus, sector.returnStatus)
		updateLocationsInRoomsParams(sector.toPlaces.items.first())
		updateLocationsInCarsParams(
			sector.fromPlaces.items.first(), getDropOffPlace(travelParams.searchType, sector), block
		)
	}

	private fun updateCarsAndRoomsPreferencesToDefault(params: TravelParams) {
		// Children are counted as adults: 2 adults and 1 child give countAdults 3. The city is
		// emptied so that no old city stays if the rooms lookup later fails or finds no match.
		preferencesHelper.roomsParams = getPreferencesRoomsSearchParams().copy(
			city = RoomsEngine.HotelCity.newEmptyInstance(),
			guests = Guests(countAdults = params.adultsCount + params.childrenCount)
		)

		preferencesHelper.carsParams = getPreferencesCarsSearchParams().copy(
			pickUpLocationParams = CarLocationParams(isDefault = true),
			dropOffLocationParams = CarLocationParams(isDefault = true)
		)
	}

	private fun updateDatesInCarsAndRoomsParams(
		departureStatus: TravelStatus,
		returnStatus: TravelStatus?
	) {
		// The pick-up time is the first departure date plus 8 hours, so a midnight date becomes
		// 08:00. Rooms use the same value as check-in.
		val pickUpDate = departureStatus.firstDate.toLocalDateTime().plusHours(
			DEPARTURE_HOUR
		)
		// The drop-off time is the return's last date plus 18 hours when a fixed return exists.
		// Otherwise it is the departure date plus 18 hours: a one-way trip on day D gives a
		// pick-up at D 08:00 and a drop-off at D 18:00. Rooms use this value as check-out.
		val dropOffDate = (if (returnStatus != null && !returnStatus.isAnytime) returnStatus.lastDate else departureStatus.firstDate).toLocalDateTime().plusHours(
			DROP_OFF_FROM_RETURN_HOUR
		) ?: pickUpDate.plusHours(DEPARTURE_FROM_DROP_OFF_HOUR)

		preferencesHelper.carsParams = getPreferencesCarsSearchParams().copy(
			pickUpTime = pickUpDate,
			dropOffTime = dropOffDate
		)

		preferencesHelper.roomsParams = getPreferencesRoomsSearchParams().copy(
			checkInDate = pickUpDate,
			checkOutDate = dropOffDate
		)
	}

	private fun getDropOffPlace(
		searchType: SearchType, sector: TravelParamsSector
	): TravelPlace {
		// On a return trip the car goes back to the origin; otherwise it is left at the
		// destination.
		return if (searchType == SearchType.RETURN) sector.fromPlaces.items.first() else sector.toPlaces.items.first()
	}

	private fun updateLocationsInCarsParams(
		fromTravelPlace: TravelPlace?,
		toTravelPlace: TravelPlace,
		block: (() -> Unit)?
	) {
		// If the destination is not in the cache, nothing changes. In the no-result path, block is
		// then never called.
		placesCache.getPlaceById(toTravelPlace.id)?.let { place ->
			updateLocationsInCarsSearchParams(
				getPlaceIdForCars(place), place.isAirport, fromTravelPlace, block
			)
		}
	}

	private fun updateLocationsInCarsSearchParams(
		placeToId: String,
		isAirport: Boolean,
		fromTravelPlace: TravelPlace?,
		block: (() -> Unit)?
	): Disposable {
		// Uses the CARS place strategy. Errors are only logged, so the stored cars locations stay
		// at their defaults.
		return simplePlacesStrategyAbstractFactory.getSimplePlacesStrategy(SimplePlacePickerViewModel.PickerSourceFeature.CARS).getPlaces(
			placeToId
		).subscribe({ simplePlacesTo ->

			updateLocationsInCarsSearchParams(
				simplePlacesTo, placeToId, isAirport, fromTravelPlace, block
			)

		}, { Timber.e(it, "updateLocationsInCarsSearchParams: ") })

	}

	fun updateLocationsInCarsSearchParams(
		simplePlacesTo: List<SimplePlace>,
		placeToId: String,
		isAirport: Boolean,
		fromTravelPlace: TravelPlace?,
		block: (() -> Unit)?
	) {
		// For airports the first result is used. For other places, city-type entries are moved to
		// the front, because sorting a boolean in descending order puts true first. The first
		// entry whose city name matches placeToId, ignoring diacritics and case, is then chosen,
		// so "Sao Paulo" matches "São Paulo".
		val place = if (isAirport) {
			simplePlacesTo.firstOrNull()
		} else {
			simplePlacesTo.sortedByDescending { it.placeType == PLACE_TYPE_CITY }
				.firstOrNull { getCityName(it).removeDiacritics().equals(placeToId.removeDiacritics(), true) }
		}
		if (place != null) {
			// without a pick-up place and callback, the place is used for both pick-up and drop-off
			if ((fromTravelPlace == null) && (block == null)) {
				preferencesHelper.carsParams = getPreferencesCarsSearchParams().copy(
					pickUpLocationParams = CarLocationParams.newInstance(place),
					dropOffLocationParams = CarLocationParams.newInstance(place),
				)
			} else {
				// Only the drop-off is set here; the pick-up is filled by the origin lookup that
				// follows.
				preferencesHelper.carsParams = getPreferencesCarsSearchParams().copy(
					dropOffLocationParams = CarLocationParams.newInstance(place),
				)
			}
		}

		// update pickUp location when there is no result
		if (fromTravelPlace != null || block != null) {
			updatePickUpLocationInCarsSearchParamsWhenNoResult(fromTravelPlace, block)
		}
	}

	private fun updatePickUpLocationInCarsSearchParamsWhenNoResult(
		fromTravelPlace: TravelPlace?,
		block: (() -> Unit)?
	) {
		placesCache.getPlaceById(fromTravelPlace?.id)?.let { place ->
			updatePickUpLocationInCarsSearchParamsWhenNoResult(
				getPlaceIdForCars(place), place.isAirport, block
			)
		}
	}


	private fun updatePickUpLocationInCarsSearchParamsWhenNoResult(
		placeFromId: String,
		isAirport: Boolean,
		block: (() -> Unit)?
	): Disposable {
		return simplePlacesStrategyAbstractFactory.getSimplePlacesStrategy(SimplePlacePickerViewModel.PickerSourceFeature.CARS).getPlaces(
			placeFromId
		).subscribe({ simplePlacesFrom ->

			updatePickUpLocationInCarsSearchParamsWhenNoResult(
				simplePlacesFrom, placeFromId, isAirport, block
			)

		}, { Timber.e(it, "updateLocationsInCarsSearchParams: ") })

	}

	private fun updatePickUpLocationInCarsSearchParamsWhenNoResult(
		simplePlacesTo: List<SimplePlace>,
		placeFromId: String,
		isAirport: Boolean,
		block: (() -> Unit)?
	) {
		val place = if (isAirport) {
			simplePlacesTo.firstOrNull()
		} else {
			simplePlacesTo.sortedByDescending { it.placeType == PLACE_TYPE_CITY }
				.firstOrNull { getCityName(it).removeDiacritics().equals(placeFromId.removeDiacritics(), true) }
		}

		// If no place matches, the pick-up keeps its default from the reset, yet block still runs
		// afterwards.
		place?.let {
			preferencesHelper.carsParams = getPreferencesCarsSearchParams().copy(
				pickUpLocationParams = CarLocationParams.newInstance(it),
			)
		}
		block?.also { it.invoke() }
	}

	private fun getPreferencesCarsSearchParams(): CarsSearchParams {
		// Falls back to fresh defaults when nothing has been stored yet.
		return preferencesHelper.carsParams ?: CarsSearchParams.createDefaultSearchParams()
	}

	private fun updateLocationsInRoomsParams(travelPlace: TravelPlace) {
		placesCache.getPlaceById(travelPlace.id)?.let { place ->
			updateCityInRoomsParams(getPlaceIdForRooms(place))
		}
	}

	private fun updateCityInRoomsParams(placeId: String): Disposable {
		// The ROOMS strategy returns one place for the id rather than a list.
		return simplePlacesStrategyAbstractFactory.getSimplePlacesStrategy(SimplePlacePickerViewModel.PickerSourceFeature.ROOMS).getPlace(placeId)
			.subscribe({
				updateCityInRoomsParams(it, placeId)
			}, { Timber.e(it, "updateCityInRoomsParams") })
	}

	fun updateCityInRoomsParams(place: SimplePlace, name: String) {
		// The city is written only when the returned name matches the converted id, ignoring
		// diacritics and case; otherwise it stays empty from the reset.
		if (place.name.removeDiacritics().equals(name.removeDiacritics(), true)) {
			preferencesHelper.roomsParams = getPreferencesRoomsSearchParams().copy(
				city = RoomsEngine.HotelCity.newInstance(place)
			)
		}
	}

	/**
	 * Rooms prefer the city id, so an airport is replaced by its city when a city id exists.
	 */
	fun getPlaceIdForRooms(rPlace: RPlace): String = convertToNonTravelId(rPlace.cityId ?: rPlace.id)

	/**
	 * Uses the city field unless it is null or empty, and otherwise the place name.
	 */
	private fun getCityName(city: SimplePlace) = city.city.takeUnless { it.isNullOrEmpty() } ?: city.name

	fun getPlaceIdForCars(rPlace: RPlace): String {
		// Airports keep their own id, while other place types use their city id when one exists.
		val id = when (rPlace.placeType) {
			RPlace.PlaceType.AIRPORT -> rPlace.id
			else -> rPlace.cityId ?: rPlace.id
		}
		return convertToNonTravelId(id)
	}

	/**
	 * Example: "new-york-city_us" becomes "new-york-city" after cutting at the underscore, then
	 * "new-york" without the suffix, and finally "new york". removeSuffix is case-sensitive.
	 */
	fun convertToNonTravelId(travelId: String) = travelId.substringBefore(UNDERSCORE).removeSuffix(CITY_SUFFIX).replace(HYPHEN, SPACE)

	/**
	 * Same fallback as for cars: the default rooms params are used when none are stored.
	 */
	private fun getPreferencesRoomsSearchParams() = preferencesHelper.roomsParams ?: RoomsSearchParamsFactory.createDefaultSearchParams()

}
