/*
 * Seeds the stand-alone rooms and cars search forms from a travel search, so both open prefilled.
 * updateRoomsCarsParams is the only entry point, and it works in a fixed order. First it resets
 * both forms, then it sets the dates, then it resolves the destination into a hotel city and a car
 * rental place. The rooms form lives in IRoomsPreferences.roomsParams and the cars form in
 * ICarsParamsRepository. Each step reads the current state and writes back a copy, so later steps
 * keep what earlier ones wrote.
 */
package com.draviria.android.feature.search.travelform.impl.ui.viewmodel

import com.draviria.android.feature.search.cars.api.CarsFormLocationParams
import com.draviria.android.feature.search.cars.api.ICarsParamsRepository
import com.draviria.android.feature.search.cars.api.ICarsSimplePlaceRepository
import com.draviria.android.feature.search.rooms.api.Guests
import com.draviria.android.feature.search.rooms.api.HotelCity
import com.draviria.android.feature.search.rooms.api.IRoomsPreferences
import com.draviria.android.feature.search.rooms.api.IRoomsSimplePlaceRepository
import com.draviria.android.feature.search.rooms.api.RoomsSearchParams
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlace
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.PlaceType
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import com.draviria.android.util.extension.removeDiacritics
import com.draviria.android.shared.utils.extension.toLocalDateTime
import com.draviria.android.shared.utils.extension.withTimeAtStartOfDay
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

class UpdateRoomsCarsFormParamsFactory(
    private val carsParamsRepository: ICarsParamsRepository,
    private val carsSimplePlaceRepository: ICarsSimplePlaceRepository,
    private val dispatchers: Dispatchers,
    private val networkHelper: NetworkHelper,
    private val roomPreferences: IRoomsPreferences,
    private val roomsSimplePlaceRepository: IRoomsSimplePlaceRepository

) {

 suspend fun updateRoomsCarsParams(travelParams: TravelParams) {
   withContext(dispatchers.default) {
       // Without a connection the method returns before any write, so guests, dates and locations
       // all keep their previous values.
       if (networkHelper.isInternetAvailable().not()) return@withContext

       // first() throws when sectors is empty, so callers must pass at least one sector.
       val firstSector = travelParams.sectors.first()

       // The reset runs before any lookup. If a place lookup later fails or finds no match, the
       // forms are left with an empty city and empty locations, not values from an earlier search.
       updateCarsAndRoomsPreferencesToDefault(travelParams)

       updateDatesInCarsAndRoomsParams(firstSector.departureStatus, firstSector.returnStatus)

       // When the destination has no first place, the guests and dates are already written, but
       // the locations stay empty.
       val destinationFirstPlace = firstSector.destination.firstPlace ?: return@withContext

       updateLocationsInRoomsParams(destinationPlace = destinationFirstPlace)

       // With both departurePlace and block null, only the destination is resolved. It becomes
       // both the pick-up and the drop-off location, and the departure lookup is skipped.
       updateLocationsInCarsParams(
           departurePlace = null,
           destinationPlace = destinationFirstPlace,
           block = null
       )

   }
   }

    private suspend fun updateCarsAndRoomsPreferencesToDefault(travelParams: TravelParams) {
        val state = getPreferencesRoomsSearchParams()
        // Children are counted as adults. For example, 2 adults and 1 child give countAdults = 3.
        val newGuests = Guests(
            countAdults = travelParams.adultsCount + travelParams.childrenCount
        )
        roomPreferences.roomsParams = state.copy(
            city = HotelCity.newEmptyInstance(),
            guests = newGuests,
            isFromTravel = true
        )
        carsParamsRepository.update {
            it.copy(
                pickUpLocationParams = CarsFormLocationParams(),
                dropOffLocationParams = CarsFormLocationParams(),
                isFromTravel = true,
            )
        }

    }

    private fun getPreferencesRoomsSearchParams(): RoomsSearchParams {
        // Falls back to the default params when nothing has been stored yet, so copy() always has
        // a base.
        return (roomPreferences.roomsParams ?: RoomsSearchParams.createDefaultSearchParams())
    }

    private suspend fun updateDatesInCarsAndRoomsParams(
        departureTravelStatus: TravelStatus,
        returnTravelStatus: TravelStatus?
    ) {
        // Pick-up is 8 hours after the departure's first date. If that date converts to midnight
        // of day D, pick-up is D 08:00.
        val pickUpDateTime = departureTravelStatus.firstDate.toLocalDateTime().plusHours(8)

        // This picks the base for the drop-off. One-way and anytime returns use the departure
        // date. A time-to-stay return uses the departure date plus timeOfStayTo days, so D plus 3
        // gives D+3. Any other return uses the return's last date.
        val sourceForEndDateTime =
            when {
                returnTravelStatus == null -> departureTravelStatus.firstDate.toLocalDateTime()
                returnTravelStatus.isAnytime -> departureTravelStatus.firstDate.toLocalDateTime()
                returnTravelStatus.isTts -> departureTravelStatus.firstDate.toLocalDateTime()
                    .plusDays(returnTravelStatus.timeOfStayTo)

                else -> returnTravelStatus.lastDate.toLocalDateTime()
            }

        val endDateTime: LocalDateTime = getEndDateTime(pickUpDateTime, sourceForEndDateTime)

        carsParamsRepository.update {
            it.copy(
                pickUpTime = pickUpDateTime,
                dropOffTime = endDateTime
            )
        }

        // Re-reads the preferences written by the reset step, so the cleared city and new guests
        // are kept while the dates are added.
        val state = getPreferencesRoomsSearchParams()
        roomPreferences.roomsParams = state.copy(
            checkInDate = pickUpDateTime.toLocalDate().toKotlinXLocalDate(),
            checkOutDate = endDateTime.toLocalDate().toKotlinXLocalDate()
        )
    }

    private fun getEndDateTime(
        startDateTime: LocalDateTime,
        sourceForEndDateTime: LocalDateTime
    ): LocalDateTime {
        // The end is the base plus 18 hours. With a D 00:00 base this gives D 18:00.
        var endDateTime =
            sourceForEndDateTime.plusHours(18) ?: startDateTime.plusHours(10)

        // Drop-off must fall on a later day than pick-up. For example, pick-up D 08:00 and end D
        // 18:00 share day D, so the end becomes D+1 18:00. An end of D+3 18:00 is kept as it is.
        if (startDateTime.withTimeAtStartOfDay() == endDateTime.withTimeAtStartOfDay()) {
            endDateTime = endDateTime.plusDays(1)
        }
        return endDateTime
    }

    private suspend fun updateLocationsInCarsParams(
        departurePlace: Place?,
        destinationPlace: Place,
        block: (() -> Unit)?
    ) {
        updateLocationsInCarsSearchParams(
            placeToId = getPlaceIdForCars(destinationPlace),
            isDestinationPlaceAirport = destinationPlace.type == PlaceType.AIRPORT,
            departurePlace = departurePlace,
            block = block
        )
    }

    /**
     * A failed or throwing lookup is logged and turned into null. Callers then return without
     * touching the cars params.
     */
    private suspend fun getCarsPlaces(placeId: String): List<SimplePlace>? = runCatching {
        carsSimplePlaceRepository.getPlaces(placeId).await()
    }.getOrNullWithLog()

    private suspend fun updateLocationsInCarsSearchParams(
        placeToId: String,
        isDestinationPlaceAirport: Boolean,
        departurePlace: Place?,
        block: (() -> Unit)?
    ) {
        // No result list means the drop-off stays as it was, and the departure step is skipped as
        // well.
        val simplePlacesTo = getCarsPlaces(placeId = placeToId) ?: return
        updateLocationsInCarsSearchParams(
            simplePlacesTo = simplePlacesTo,
            placeToId = placeToId,
            isDestinationPlaceAirport = isDestinationPlaceAirport,
            departurePlace = departurePlace,
            block = block
        )
    }

    private suspend fun updateLocationsInCarsSearchParams(
        simplePlacesTo: List<SimplePlace>,
        placeToId: String,
        isDestinationPlaceAirport: Boolean,
        departurePlace: Place?,
        block: (() -> Unit)?
    ) {
        // For non-airports, places whose placeType is "C" are sorted to the front, and the stable
        // sort keeps the original order within each group. The first one whose cityName equals the
        // id is taken, ignoring case and diacritics. For airports the first result is taken as it
        // is.
        val foundPlaceTo = if (isDestinationPlaceAirport.not()) {
            simplePlacesTo
                .sortedByDescending { it.placeType == "C" }
                .firstOrNull {
                    it.cityName.removeDiacritics().equals(placeToId.removeDiacritics(), true)
                }
        } else {
            simplePlacesTo.firstOrNull()
        }

        // If nothing matches, the locations keep the empty values set by the reset.
        foundPlaceTo?.let { place ->
            if (isNotUpdateFromOnSearchClick(departurePlace, block)) {
                carsParamsRepository.update { carsParams ->
                    carsParams.copy(
                        pickUpLocationParams = CarsFormLocationParams.newInstance(place),
                        dropOffLocationParams = CarsFormLocationParams.newInstance(place)
                    )
                }
            } else {
                carsParamsRepository.update { carsParams ->
                    carsParams.copy(
                        dropOffLocationParams = CarsFormLocationParams.newInstance(place)
                    )
                }
            }
        }

        // The departure lookup runs only when a departure place or a callback was given.
        if (isUpdateFromOnSearchClick(departurePlace, block).not()) return

        updatePickUpLocationInCarsSearchParamsWhenNoResult(departurePlace, block)
    }

    private suspend fun updatePickUpLocationInCarsSearchParamsWhenNoResult(
        departurePlace: Place?,
        block: (() -> Unit)?
    ) {
        // A null departure place ends the chain here, and block is not invoked.
        if (departurePlace != null) {
            updatePickUpLocationInCarsSearchParamsWhenNoResult(
                placeFromId = getPlaceIdForCars(departurePlace),
                isDeparturePlaceAirport = departurePlace.type == PlaceType.AIRPORT,
                block = block
            )
        }
    }

    private fun isUpdateFromOnSearchClick(
        departurePlace: Place?,
        block: (() -> Unit)?
    ): Boolean = isNotUpdateFromOnSearchClick(departurePlace, block).not()

    private suspend fun updatePickUpLocationInCarsSearchParamsWhenNoResult(
        placeFromId: String,
        isDeparturePlaceAirport: Boolean,
        block: (() -> Unit)?
    ) {
        // When the departure lookup fails, this returns before block is invoked.
        val simplePlacesFrom = getCarsPlaces(placeFromId) ?: return

        updatePickUpLocationInCarsSearchParamsWhenNoResult(
            simplePlacesFrom = simplePlacesFrom,
            departurePlaceId = placeFromId,
            isDeparturePlaceAirport = isDeparturePlaceAirport,
            block = block
        )
    }

    private suspend fun updatePickUpLocationInCarsSearchParamsWhenNoResult(
        simplePlacesFrom: List<SimplePlace>,
        departurePlaceId: String,
        isDeparturePlaceAirport: Boolean,
        block: (() -> Unit)?
    ) {
        // Uses the same matching rules as the destination: non-airports prefer "C" places and
        // match by city name, airports take the first result.
        val foundDeparturePlace =
            if (isDeparturePlaceAirport.not()) {
                simplePlacesFrom
                    .sortedByDescending { it.placeType == "C" }
                    .firstOrNull {
                        it.cityName.removeDiacritics().equals(departurePlaceId.removeDiacritics(), true)
                    }
            } else {
                simplePlacesFrom.firstOrNull()
            }

        foundDeparturePlace?.let {
            carsParamsRepository.update { carParams ->
                carParams.copy(pickUpLocationParams = CarsFormLocationParams.newInstance(it))
            }
        }
        // block runs after the lookup returned a list, whether or not a pick-up place was found in
        // it.
        block?.invoke()
    }

 /**
  * An airport uses its own legacyId. Any other place uses its city's legacyId, or its own when it
  * has no city.
  */
 fun getPlaceIdForCars(place: Place): String =
        convertToNonTravelId(
            place.type.takeIf { it == PlaceType.AIRPORT }?.let {
                place.legacyId
            } ?: place.city?.legacyId ?: place.legacyId
        )

    private suspend fun updateLocationsInRoomsParams(destinationPlace: Place) =
        updateCityInRoomsParams(roomPlaceId = getPlaceIdForRooms(destinationPlace))

     /**
      * A null place from the repository leaves the rooms city empty, as the reset set it.
      */
     private suspend fun updateCityInRoomsParams(roomPlaceId: String) =
        roomsSimplePlaceRepository.getPlace(placeName = roomPlaceId)?.let { place ->
            updateCityInRoomsParams(place, roomPlaceId)
        }

    fun updateCityInRoomsParams(place: SimplePlace, name: String) {
        val placeName = place.name
        // The city is stored only when the returned name equals the requested id, ignoring case
        // and diacritics. Any other result leaves the city unchanged.
        if (placeName.removeDiacritics().equals(name.removeDiacritics(), true)) {
            roomPreferences.roomsParams = getPreferencesRoomsSearchParams().copy(
                city = HotelCity.newInstance(place)
            )
        }
    }

    fun getPlaceIdForRooms(place: Place): String =
        convertToNonTravelId(place.city?.legacyId ?: place.legacyId)

    private val SimplePlace.cityName: String
        get() = city?.takeIf { it.isNotEmpty() } ?: name

    /**
     * Drops everything after '_', removes the '-city' suffix and replaces dashes with whitespaces.
     * Example: 'san-diego-city' gets converted to 'san diego'.
     */
    fun convertToNonTravelId(travelId: String): String =
        travelId.substringBefore("_").removeSuffix("-city").replace("-", " ")

    /**
     * Joda's monthOfYear is 1-based, the same as the month number this kotlinx constructor takes,
     * so the date is carried over unchanged.
     */
    private fun LocalDate.toKotlinXLocalDate(): kotlinx.datetime.LocalDate =
        kotlinx.datetime.LocalDate(year, monthOfYear, dayOfMonth)

    // Neither a departure place nor a callback is given when the update doesn't come from a search click.
    private fun isNotUpdateFromOnSearchClick(
        departurePlace: Place?,
        block: (() -> Unit)?
    ): Boolean = departurePlace == null && block == null

    companion object
}
