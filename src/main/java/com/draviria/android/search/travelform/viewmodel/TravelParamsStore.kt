/*
 * Holds four sets of travel search parameters (one-way, return, multicity, nomad) in one bundle
 * stored through PreferencesHelper, and tracks which search type is selected. getParams and
 * setParams route reads and writes to the slot for a type. Each edit builds a new TravelParams by
 * copy and writes it back through setParams, which also makes that params' type the selected one.
 * Switching type converts the current params into the target slot, carrying places and dates
 * across while keeping some fields from the target's previous value. The bundle is read on first
 * access; load re-reads it and save writes it back, so edits stay in memory until save is called.
 */
package com.draviria.android.search.travelform.viewmodel

import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.search.extension.isDepartureStatusNotEquals
import com.draviria.android.search.extension.isFromPlacesNotEquals
import com.draviria.android.search.extension.isToPlacesNotEquals
import com.draviria.android.search.travelform.model.CabinClass
import com.draviria.android.search.travelform.model.DateRange
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelParamsBundle
import com.draviria.android.search.travelform.model.TravelParamsBundleFactory
import com.draviria.android.search.travelform.model.TravelParamsSector
import com.draviria.android.search.travelform.model.TravelPlace
import com.draviria.android.search.travelform.model.TravelPlaces
import com.draviria.android.search.travelform.model.TravelPlaceType
import com.draviria.android.search.travelform.model.TravelStatus
import com.draviria.android.search.utils.Clock
import com.draviria.mobile.util.kotlin.lazyVar
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.model.init.GeoPoint
import com.evtevia.skypicker.realm.RPlace
import org.joda.time.LocalDateTime
import timber.log.Timber

/**
 * clock supplies the current time for default multicity dates; placesCache fills in missing city
 * data and resolves cities for nomad searches.
 */
class TravelParamsStore(
    private val clock: Clock,
    private val placesCache: PlacesCache,
    private val preferencesHelper: PreferencesHelper,
    private val travelParamsBundleFactory: TravelParamsBundleFactory,
) {

    /**
     * Read from preferences on first access, with a freshly created factory bundle passed along to
     * the read; later assignments from load replace it.
     */
    private var travelParamsBundle: TravelParamsBundle by lazyVar {
        preferencesHelper.getTravelParamsBundle(travelParamsBundleFactory.create())
    }

    /**
     * Replaces the in-memory bundle with the stored one, discarding any edits made since the last
     * save.
     */
    fun load() {
        travelParamsBundle = preferencesHelper.getTravelParamsBundle(travelParamsBundleFactory.create())
    }

    /**
     * Persists all four slots and the selected type together; nothing else in this class writes to
     * preferences.
     */
    fun save() {
        preferencesHelper.setTravelParamsBundle(travelParamsBundle)
    }

    /**
     * Fills in city data on every from and to place of every sector of the current params, sets
     * the cabin bag count, then applies TravelParams.update(time) and stores the result through
     * setParams before returning it. Both getParams calls return the same params because nothing
     * changes between them.
     */
    fun update(time: LocalDateTime, cabinBags: Int): TravelParams {
        Timber.d("update(): time: %s", time)
        return getParams()
            .copy(sectors = getParams().sectors.map { sector ->
                sector.copy(
                    fromPlaces = TravelPlaces(sector.fromPlaces.items.map(::updateTravelPlace)),
                    toPlaces = TravelPlaces(sector.toPlaces.items.map(::updateTravelPlace))
                )
            }, _cabinBagsCount = cabinBags)
            .update(time)
            .apply(::setParams)
    }

    /**
     * Places that already have a non-blank city id are returned unchanged, so only incomplete
     * places cost cache lookups.
     */
    private fun updateTravelPlace(place: TravelPlace): TravelPlace {
        // Places without a city id are completed with data from the places cache
        return if (place.cityId.value.isBlank()) {
            // Null when the cache does not know the id; the place then gets AIRPORT type, a
            // default GeoPoint and blank city name and id, so its city id stays blank and a later
            // update looks it up again.
            val rPlace = placesCache.getPlaceById(place.id)
            place.copy(
                type = TravelPlaceType.fromPlaceType(rPlace?.placeType ?: RPlace.PlaceType.AIRPORT),
                position = rPlace?.position ?: GeoPoint(),
                cityName = TravelPlace.CityName(placesCache.getCityNameByPlaceId(place.id) ?: ""),
                cityId = TravelPlace.CityId(rPlace?.cityId ?: "")
            )
        } else {
            place
        }
    }

    /**
     * The early return is required: each convert method throws IllegalStateException when source
     * and target types are the same.
     */
    fun setSearchType(searchType: SearchType) {
        Timber.d("setSearchType(): searchType: %s", searchType)
        if (travelParamsBundle.selectedSearchType == searchType) {
            return
        }
        // Dispatches on the old type while it is still selected, so the conversion reads the old
        // slot and rewrites only the target slot; for example RETURN to ONE_WAY writes
        // fromReturnToOneWay into the one-way slot and leaves the return slot as it was.
        when (travelParamsBundle.selectedSearchType) {
            SearchType.ONE_WAY -> convertOneWayType(searchType)
            SearchType.RETURN -> convertReturnType(searchType)
            SearchType.MULTICITY -> convertMulticityType(searchType)
            SearchType.NOMAD -> convertNomadType(searchType)
        }
        // Must come after the conversion; switching first would make the when above dispatch on
        // the target type and hit the throwing branch.
        travelParamsBundle.selectedSearchType = searchType
    }

    /**
     * Only for multi-city
     */
    fun addSectorMulticity(newSectorIndex: Int) {
        Timber.d("addSectorMulticity(): newSectorIndex: %s", newSectorIndex)
        // Inserts a sector at newSectorIndex built from the current last sector; the index must
        // lie in 0..size or the list insert throws IndexOutOfBoundsException.
        setParams(newInstanceWithNewSectorForMulticity(newSectorIndex))
    }

    /**
     * Only for nomad
     */
    fun addStopoverNomad(travelParamsSector: TravelParamsSector) {
        Timber.d("addStopoverNomad(): travelParamsSector: %s", travelParamsSector)
        // The given sector is inserted just before the last sector, so sectors [A, B] become [A,
        // sector, B] and the final leg stays last.
        setParams(newInstanceWithNewSectorForNomad(travelParamsSector))
    }

    fun removeSector(sectorIndex: Int) {
        Timber.d("removeSector(): sectorIndex: %s", sectorIndex)
        // removeAt throws for an index outside the list; no minimum sector count is enforced here.
        setParams(newInstanceWithoutRequiredSector(sectorIndex))
    }

    fun switchFromAndToPlaces(sectorIndex: Int) {
        Timber.d("switchFromAndToPlaces(): sectorIndex: %s", sectorIndex)
        // Swaps the from and to places of one sector and leaves its dates unchanged.
        setParams(newInstanceWithSwitchedFromAndToPlaces(sectorIndex))
    }

    fun setFromPlaces(sectorIndex: Int, fromPlaces: TravelPlaces) {
        Timber.d("setFromPlaces(): sectorIndex: %s, fromPlaces: %s", sectorIndex, fromPlaces)
        // Replaces only the from places of the sector at sectorIndex, which must already exist.
        setParams(newInstanceWithChangedFromPlaces(sectorIndex, fromPlaces))
    }

    fun setToPlaces(sectorIndex: Int, toPlaces: TravelPlaces) {
        Timber.d("setToPlaces(): sectorIndex: %s, toPlaces: %s", sectorIndex, toPlaces)
        // Same pattern as setFromPlaces, applied to the to places.
        setParams(newInstanceWithChangedToPlaces(sectorIndex, toPlaces))
    }

    fun setDepartureStatus(sectorIndex: Int, departureStatus: TravelStatus) {
        Timber.d("setDepartureStatus(): sectorIndex: %s, departureStatus: %s", sectorIndex, departureStatus)
        // Same pattern, applied to the departure status of one sector.
        setParams(newInstanceWithChangedDepartureStatus(sectorIndex, departureStatus))
    }

    /**
     * Set guest to travelParams
     */
    fun setGuests(adults: Int, children: Int, infants: Int, cabinBags: Int, checkedBags: Int) {
        Timber.d("setGuests(): adults: %s, children: %s, infants: %s, cabinBags: %s, checkedBags: %s", adults, children, infants, cabinBags, checkedBags)
        // Changes only the params of the selected type; the other slots keep their own counts,
        // although a later type switch carries these counts along because conversions copy the
        // source params.
        setParams(
            getParams()
                .copy(
                    adultsCount = adults,
                    childrenCount = children,
                    infantsCount = infants,
                    _cabinBagsCount = cabinBags,
                    _checkedBagsCount = checkedBags
                )
        )
    }

    /**
     * Set class to travelParams
     */
    fun setCabinClass(selectedCabinClass: CabinClass, mixedCabinClasses: List<CabinClass>?) {
        Timber.d("setCabinClass(): selectedCabinClass: %s, mixedCabinClasses: %s", selectedCabinClass, mixedCabinClasses)
        // mixedCabinClasses may be null and is stored as given.
        setParams(
            getParams()
                .copy(cabinClass = selectedCabinClass, mixWithCabins = mixedCabinClasses)
        )
    }

    fun removeStopovers() {
        Timber.d("removeStopovers()")
        // Keeps only the first and last sectors; with a single sector, that sector ends up in the
        // list twice.
        setParams(newInstanceWithoutStopovers())
    }

    /**
     * Returns the stored params for the selected type, not a copy; edits go through copy and
     * setParams.
     */
    fun getParams(): TravelParams = when (travelParamsBundle.selectedSearchType) {
        SearchType.ONE_WAY -> travelParamsBundle.oneWayTravelParams
        SearchType.RETURN -> travelParamsBundle.returnTravelParams
        SearchType.MULTICITY -> travelParamsBundle.multicityTravelParams
        SearchType.NOMAD -> travelParamsBundle.nomadTravelParams
    }

    /**
     * The slot is chosen by the params' own searchType, not the current selection, and the
     * selection then follows it, so storing params of another type switches the selected type
     * without running a conversion.
     */
    fun setParams(travelParams: TravelParams) {
        when (travelParams.searchType) {
            SearchType.ONE_WAY -> travelParamsBundle.oneWayTravelParams = travelParams
            SearchType.RETURN -> travelParamsBundle.returnTravelParams = travelParams
            SearchType.MULTICITY -> travelParamsBundle.multicityTravelParams = travelParams
            SearchType.NOMAD -> travelParamsBundle.nomadTravelParams = travelParams
        }
        travelParamsBundle.selectedSearchType = travelParams.searchType
    }

    /**
     * The same-type branch is unreachable through setSearchType, which returns early; the other
     * branches write only the target slot.
     */
    private fun convertOneWayType(searchType: SearchType) {
        when (searchType) {
            SearchType.ONE_WAY -> throw IllegalStateException("unsupported transition between travel types")
            SearchType.RETURN -> travelParamsBundle.returnTravelParams = fromOneWayToReturn(travelParamsBundle.oneWayTravelParams, travelParamsBundle.returnTravelParams)
            SearchType.MULTICITY -> travelParamsBundle.multicityTravelParams = fromOneWayToMulticity(travelParamsBundle.oneWayTravelParams, travelParamsBundle.multicityTravelParams)
            SearchType.NOMAD -> travelParamsBundle.nomadTravelParams = fromOneWayToNomad(travelParamsBundle.oneWayTravelParams, travelParamsBundle.nomadTravelParams)
        }
    }

    private fun convertReturnType(searchType: SearchType) {
        when (searchType) {
            SearchType.ONE_WAY -> travelParamsBundle.oneWayTravelParams = fromReturnToOneWay(travelParamsBundle.returnTravelParams)
            SearchType.RETURN -> throw IllegalStateException("unsupported transition between travel types")
            SearchType.MULTICITY -> travelParamsBundle.multicityTravelParams = fromReturnToMulticity(travelParamsBundle.returnTravelParams, travelParamsBundle.multicityTravelParams)
            SearchType.NOMAD -> travelParamsBundle.nomadTravelParams = fromReturnToNomad(travelParamsBundle.returnTravelParams, travelParamsBundle.nomadTravelParams)
        }
    }

    private fun convertMulticityType(searchType: SearchType) {
        when (searchType) {
            SearchType.ONE_WAY -> travelParamsBundle.oneWayTravelParams = fromMulticityToOneWay(travelParamsBundle.multicityTravelParams, travelParamsBundle.oneWayTravelParams)
            SearchType.RETURN -> travelParamsBundle.returnTravelParams = fromMulticityToReturn(travelParamsBundle.multicityTravelParams, travelParamsBundle.returnTravelParams)
            SearchType.MULTICITY -> throw IllegalStateException("unsupported transition between travel types")
            SearchType.NOMAD -> travelParamsBundle.nomadTravelParams = fromMulticityToNomad(travelParamsBundle.multicityTravelParams)
        }
    }

    private fun convertNomadType(searchType: SearchType) {
        when (searchType) {
            SearchType.ONE_WAY -> travelParamsBundle.oneWayTravelParams = fromNomadToOneWay(travelParamsBundle.nomadTravelParams, travelParamsBundle.oneWayTravelParams)
            SearchType.RETURN -> travelParamsBundle.returnTravelParams = fromNomadToReturn(travelParamsBundle.nomadTravelParams, travelParamsBundle.returnTravelParams)
            SearchType.MULTICITY -> travelParamsBundle.multicityTravelParams = fromNomadToMulticity(travelParamsBundle.nomadTravelParams)
            SearchType.NOMAD -> throw IllegalStateException("unsupported transition between travel types")
        }
    }

    /**
     * Keeps the one-way params and their first sector; the return date comes from the old return
     * params only when the extension reports equal departure statuses, otherwise it resets to
     * anytime. Any further sectors are dropped and the cabin class stays that of the one-way
     * params.
     */
    private fun fromOneWayToReturn(oneWayTravel: TravelParams, oldReturnTravel: TravelParams) = oneWayTravel.copy(
        searchType = SearchType.RETURN,
        sectors = listOf(
            oneWayTravel.sectors.first().copy(
                fromPlaces = oneWayTravel.sectors.first().fromPlaces,
                toPlaces = oneWayTravel.sectors.first().toPlaces,
                departureStatus = oneWayTravel.sectors.first().departureStatus,
                returnStatus = if (oneWayTravel.isDepartureStatusNotEquals(oldReturnTravel))
                    TravelStatus.anytime()
                else
                    oldReturnTravel.sectors.first().returnStatus
            )
        )
    ).also { Timber.d("fromOneWayToReturn(): oneWayTravel: %s, oldReturnTravel: %s", oneWayTravel, oldReturnTravel) }

    /**
     * Cabin class comes from the old multicity params. If places or departure differ from the old
     * multicity params, its sectors shrink to one, replaced by the one-way's first sector with an
     * anytime departure turned into a default date range; otherwise all old multicity sectors are
     * kept. For example, old [P→Q, Q→R] and one-way P→S give [P→S].
     */
    private fun fromOneWayToMulticity(oneWayTravel: TravelParams, oldMulticityTravel: TravelParams) = oneWayTravel.copy(
        cabinClass = oldMulticityTravel.cabinClass,
        searchType = SearchType.MULTICITY,
        sectors = oldMulticityTravel.sectors
            .let { sectors ->
                if (oneWayTravel.isFromPlacesNotEquals(oldMulticityTravel)
                    || oneWayTravel.isToPlacesNotEquals(oldMulticityTravel)
                    || oneWayTravel.isDepartureStatusNotEquals(oldMulticityTravel)
                ) {
                    sectors
                        .toMutableList()
                        .take(1)
                        .toMutableList()
                        .also { mutableList ->
                            mutableList[0] = oneWayTravel.sectors.first().copy(
                                fromPlaces = oneWayTravel.sectors.first().fromPlaces,
                                toPlaces = oneWayTravel.sectors.first().toPlaces,
                                departureStatus = setDepartureStatusMultiCity(oneWayTravel.sectors.first().departureStatus),
                                returnStatus = oneWayTravel.sectors.first().returnStatus
                            )
                        }
                } else {
                    sectors
                }
            }
    ).also { Timber.d("fromOneWayToMulticity(): oneWayTravel: %s, oldMulticityTravel: %s", oneWayTravel, oldMulticityTravel) }

    /**
     * Nomad always ends up with two sectors: the first with its from places turned into cities and
     * an anytime or TTS departure replaced by a default range starting today, the second a copy of
     * it with anytime departure. Old nomad sectors are discarded; only its cabin class is kept.
     */
    private fun fromOneWayToNomad(oneWayTravel: TravelParams, oldNomadTravel: TravelParams): TravelParams {
        val oneWayFirstSector = oneWayTravel.sectors.first()
        val nomadFirstSector = oneWayFirstSector.copy(
            fromPlaces = convertPlacesToCities(oneWayFirstSector.fromPlaces),
            departureStatus = oneWayFirstSector.departureStatus
                .let { if (it.isTtsOrAnytime) TravelStatus(DateRange.newDefaultInstanceToday()) else it }
        )
        // Both sectors share the same from and to places; only the departure status differs.
        val nomadSecondSector = nomadFirstSector.copy(departureStatus = TravelStatus.anytime())
        return oneWayTravel.copy(
            cabinClass = oldNomadTravel.cabinClass,
            searchType = SearchType.NOMAD,
            sectors = listOf(nomadFirstSector, nomadSecondSector)
        )
    }

    /**
     * Keeps the first sector and clears its return status; the cabin class stays that of the
     * return params.
     */
    private fun fromReturnToOneWay(returnTravel: TravelParams) = returnTravel.copy(
        searchType = SearchType.ONE_WAY,
        sectors = listOf(
            returnTravel.sectors.first().copy(
                fromPlaces = returnTravel.sectors.first().fromPlaces,
                toPlaces = returnTravel.sectors.first().toPlaces,
                departureStatus = returnTravel.sectors.first().departureStatus,
                returnStatus = null
            )
        )
    ).also { Timber.d("fromReturnToOneWay(): returnTravel: %s", returnTravel) }

    /**
     * Same rule as fromOneWayToMulticity, except the replaced sector gets no return status.
     */
    private fun fromReturnToMulticity(returnTravel: TravelParams, oldMulticityTravel: TravelParams) = returnTravel.copy(
        cabinClass = oldMulticityTravel.cabinClass,
        searchType = SearchType.MULTICITY,
        sectors = oldMulticityTravel.sectors
            .let { sectors ->
                if (returnTravel.isFromPlacesNotEquals(oldMulticityTravel)
                    || returnTravel.isToPlacesNotEquals(oldMulticityTravel)
                    || returnTravel.isDepartureStatusNotEquals(oldMulticityTravel)
                ) {
                    sectors
                        .toMutableList()
                        .take(1)
                        .toMutableList()
                        .also { mutableList ->
                            mutableList[0] = returnTravel.sectors.first().copy(
                                fromPlaces = returnTravel.sectors.first().fromPlaces,
                                toPlaces = returnTravel.sectors.first().toPlaces,
                                departureStatus = setDepartureStatusMultiCity(returnTravel.sectors[0].departureStatus),
                                returnStatus = null
                            )
                        }
                } else {
                    sectors
                }
            }
    ).also { Timber.d("fromReturnToMulticity(): returnTravel: %s, oldMulticityTravel: %s", returnTravel, oldMulticityTravel) }

    /**
     * Same construction as fromOneWayToNomad, with the return status cleared on both nomad sectors
     * because the second one copies the first.
     */
    private fun fromReturnToNomad(returnTravel: TravelParams, oldNomadTravel: TravelParams): TravelParams {
        val returnFirstSector = returnTravel.sectors.first()
        val nomadFirstSector = returnFirstSector.copy(
            fromPlaces = convertPlacesToCities(returnFirstSector.fromPlaces),
            departureStatus = returnFirstSector.departureStatus
                .let { if (it.isTtsOrAnytime) TravelStatus(DateRange.newDefaultInstanceToday()) else it },
            returnStatus = null
        )
        val nomadSecondSector = nomadFirstSector.copy(departureStatus = TravelStatus.anytime())
        return returnTravel.copy(
            cabinClass = oldNomadTravel.cabinClass,
            searchType = SearchType.NOMAD,
            sectors = listOf(nomadFirstSector, nomadSecondSector)
        )
    }

    /**
     * Takes the first multicity sector as it is and the cabin class of the old one-way params;
     * later sectors are dropped.
     */
    private fun fromMulticityToOneWay(multicityTravel: TravelParams, oldOneWayTravel: TravelParams) = multicityTravel.copy(
        cabinClass = oldOneWayTravel.cabinClass,
        searchType = SearchType.ONE_WAY,
        sectors = listOf(multicityTravel.sectors.first())
    ).also { Timber.d("fromMulticityToOneWay(): multicityTravel: %s", multicityTravel) }

    /**
     * Keeps the first multicity sector and applies the same return-date rule as fromOneWayToReturn
     * against the old return params.
     */
    private fun fromMulticityToReturn(multicityTravel: TravelParams, oldReturnTravel: TravelParams) = multicityTravel.copy(
        cabinClass = oldReturnTravel.cabinClass,
        searchType = SearchType.RETURN,
        sectors = listOf(
            multicityTravel.sectors.first().run {
                // Inside run, fromPlaces, toPlaces and departureStatus refer to the first sector's
                // own values, so only returnStatus changes.
                copy(
                    fromPlaces = fromPlaces,
                    toPlaces = toPlaces,
                    departureStatus = departureStatus,
                    returnStatus = if (multicityTravel.isDepartureStatusNotEquals(oldReturnTravel))
                        TravelStatus.anytime()
                    else
                        oldReturnTravel.sectors.first().returnStatus
                )
            }
        )
    ).also { Timber.d("fromMulticityToReturn(): multicityTravel: %s, oldReturnTravel: %s", multicityTravel, oldReturnTravel) }

    /**
     * Unlike the one-way and return paths, no old nomad params are used, so the cabin class stays
     * that of the multicity params.
     */
    private fun fromMulticityToNomad(multicityTravel: TravelParams): TravelParams {
        val multicityFirstSector = multicityTravel.sectors.first()
        val nomadFirstSector = multicityFirstSector.copy(
            fromPlaces = convertPlacesToCities(multicityFirstSector.fromPlaces),
            departureStatus = multicityFirstSector.departureStatus
                .let { if (it.isTtsOrAnytime) TravelStatus(DateRange.newDefaultInstanceToday()) else it }
        )
        val nomadSecondSector = nomadFirstSector.copy(departureStatus = TravelStatus.anytime())
        return multicityTravel.copy(
            searchType = SearchType.NOMAD,
            sectors = listOf(nomadFirstSector, nomadSecondSector)
        )
    }

    /**
     * Keeps only the first nomad sector, including its converted city places, and the cabin class
     * of the old one-way params.
     */
    private fun fromNomadToOneWay(nomadTravel: TravelParams, oldOneWayTravel: TravelParams): TravelParams {
        val nomadFirstSector = nomadTravel.sectors.first()
        return nomadTravel.copy(
            cabinClass = oldOneWayTravel.cabinClass,
            searchType = SearchType.ONE_WAY,
            sectors = listOf(nomadFirstSector)
        )
    }

    /**
     * The first nomad sector's destination is replaced by an anywhere place and its return set to
     * anytime; the departure and city origins carry over.
     */
    private fun fromNomadToReturn(nomadTravel: TravelParams, oldReturnTravel: TravelParams): TravelParams {
        val nomadFirstSector = nomadTravel.sectors.first().copy(
            toPlaces = TravelPlaces(TravelPlace.Default.newInstanceAnywhere()),
            returnStatus = TravelStatus.anytime()
        )
        return nomadTravel.copy(
            cabinClass = oldReturnTravel.cabinClass,
            searchType = SearchType.RETURN,
            sectors = listOf(nomadFirstSector)
        )
    }

    /**
     * Keeps only the first sector, unchanged, and the nomad cabin class.
     */
    private fun fromNomadToMulticity(nomadTravel: TravelParams): TravelParams {
        val nomadFirstSector = nomadTravel.sectors.first()
        return nomadTravel.copy(
            searchType = SearchType.MULTICITY,
            sectors = listOf(nomadFirstSector)
        )
    }

    /**
     * The new sector is always derived from the current last sector, whatever the insertion index;
     * for example, [P→Q, Q→R] with index 1 gives [P→Q, new from R, Q→R].
     */
    private fun newInstanceWithNewSectorForMulticity(newSectorIndex: Int): TravelParams = getParams()
        .let {
            it.sectors
                .toMutableList()
                .also { mutableList ->
                    mutableList.add(
                        index = newSectorIndex,
                        element = createSectorForMultiCity(sector = getParams().sectors.last())
                    )
                }
        }.let { mutableList ->
            getParams().copy(sectors = mutableList)
        }.also { Timber.d("newInstanceWithNewSector(): newSectorIndex: %s", newSectorIndex) }

    /**
     * lastIndex is taken before the insert, so the new sector goes directly in front of the final
     * sector.
     */
    private fun newInstanceWithNewSectorForNomad(sector: TravelParamsSector): TravelParams = getParams()
        .let {
            it.sectors
                .toMutableList()
                .also { mutableList ->
                    mutableList.add(
                        index = mutableList.lastIndex,
                        element = sector
                    )
                }
        }.let { mutableList ->
            getParams().copy(sectors = mutableList)
        }

    /**
     * Removes by position; the remaining sectors shift down, so indices held elsewhere move too.
     */
    private fun newInstanceWithoutRequiredSector(sectorIndex: Int): TravelParams = getParams()
        .let {
            it.sectors
                .toMutableList()
                .also { mutableList -> mutableList.removeAt(sectorIndex) }
        }.let { mutableList ->
            getParams().copy(sectors = mutableList)
        }.also { Timber.d("newInstanceWithoutRequiredSector(): sectorIndex: %s", sectorIndex) }

    /**
     * The local fromPlaces holds the whole swapped sector, not only places.
     */
    private fun newInstanceWithSwitchedFromAndToPlaces(sectorIndex: Int): TravelParams {
        Timber.d("newInstanceWithSwitchedFromAndToPlaces(): sectorIndex: %s", sectorIndex)
        val fromPlaces = getParams().sectors[sectorIndex].copy(
            fromPlaces = getParams().sectors[sectorIndex].toPlaces,
            toPlaces = getParams().sectors[sectorIndex].fromPlaces
        )
        return getParams()
            .let {
                it.sectors
                    .toMutableList()
                    .also { mutableList -> mutableList[sectorIndex] = fromPlaces }
            }.let { mutableList ->
                getParams().copy(sectors = mutableList)
            }
    }

    private fun newInstanceWithChangedFromPlaces(sectorIndex: Int, fromPlaces: TravelPlaces) = getParams()
        .sectors[sectorIndex]
        .copy(fromPlaces = fromPlaces)
        .let { sector ->
            getParams()
                .sectors
                .toMutableList()
                .also { mutableList -> mutableList[sectorIndex] = sector }
        }.let { mutableList ->
            getParams().copy(sectors = mutableList)
        }.also { Timber.d("newInstanceWithChangedFromPlaces()") }

    private fun newInstanceWithChangedToPlaces(sectorIndex: Int, toPlaces: TravelPlaces) = getParams()
        .sectors[sectorIndex]
        .copy(toPlaces = toPlaces)
        .let { sector ->
            getParams()
                .sectors
                .toMutableList()
                .also { mutableList -> mutableList[sectorIndex] = sector }
        }.let { mutableList ->
            getParams().copy(sectors = mutableList)
        }.also { Timber.d("newInstanceWithChangedToPlaces()") }

    private fun newInstanceWithChangedDepartureStatus(sectorIndex: Int, status: TravelStatus) = getParams()
        .sectors[sectorIndex]
        .copy(departureStatus = status)
        .let { sector ->
            getParams()
                .sectors
                .toMutableList()
                .also { mutableList -> mutableList[sectorIndex] = sector }
        }.let { mutableList ->
            getParams().copy(sectors = mutableList)
        }.also { Timber.d("newInstanceWithChangedDepartureStatus()") }

    /**
     * The new sector departs from the previous sector's destination; its dates come from
     * newDefaultInstanceMultiCity seeded with the previous departure's last date, or 0L when that
     * status has no dates. Its to places stay at the TravelParamsSector default.
     */
    private fun createSectorForMultiCity(sector: TravelParamsSector) = TravelParamsSector(
        fromPlaces = TravelPlaces(sector.toPlaces.items),
        departureStatus = TravelStatus(
            DateRange.newDefaultInstanceMultiCity(
                sector.departureStatus.dates?.lastDate ?: 0L
            )
        )
    )

    /**
     * Only an anytime status is replaced, with the range defaultDateRangePlusSevenDays builds from
     * the clock's current time; any other status passes through unchanged.
     */
    private fun setDepartureStatusMultiCity(status: TravelStatus) = if (status.isAnytime) {
        TravelStatus.defaultDateRangePlusSevenDays(clock.nowLocalDateTime())
    } else {
        status
    }

    /**
     * For example [A, B, C, D] becomes [A, D]; getParams is called twice but returns the same
     * params.
     */
    private fun newInstanceWithoutStopovers(): TravelParams = getParams()
        .let { listOf(it.sectors.first(), it.sectors.last()) }
        .let { list -> getParams().copy(sectors = list) }

    /**
     * Places of general type are replaced by their best city from the cache and dropped when none
     * is found; other places are kept. distinct then removes places that compare equal, so two
     * places resolving to the same city yield one entry.
     */
    private fun convertPlacesToCities(places: TravelPlaces) = places
        .items
        .mapNotNull { if (it.isGeneralType) getCityForPlace(it) else it }
        .distinct()
        .let { list -> TravelPlaces(list) }

    /**
     * Null when the cache has no place for the id or no best city for it, which drops the place in
     * convertPlacesToCities.
     */
    private fun getCityForPlace(place: TravelPlace): TravelPlace? = placesCache
        .getPlaceById(place.id)
        ?.let { rPlace -> placesCache.getBestCityForPlace(rPlace) }
        ?.let { rPlace -> TravelPlace.Default.newInstanceFromRPlace(rPlace) }
}
