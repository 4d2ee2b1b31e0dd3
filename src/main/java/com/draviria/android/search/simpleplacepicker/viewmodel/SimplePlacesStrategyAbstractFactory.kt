/*
 * Chooses and implements the place search behind the simple place picker for three callers: cars,
 * rooms and initial departure. The factory gets one strategy per PickerSourceFeature from Koin.
 * Each strategy fills in the same contract: name search, single-place lookup, nearest places for a
 * GeoPoint, recent picks and completion. The base class delivers searches on the Android main
 * thread. It also keeps recent picks in PreferencesHelper as a capped list ordered oldest to
 * newest, which readRecentPlaces flips to newest first. Cars and rooms keep recent picks and pass
 * the result to their picker emitters, while initial departure keeps none and stores the pick as
 * the account's home location.
 */
package com.draviria.android.search.simpleplacepicker.viewmodel

import androidx.annotation.StringRes
import com.draviria.android.account.engine.AccountEngine
import com.draviria.android.core.helper.AbTestConfig
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.LocationHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.search.cars.engine.CarsEngine
import com.draviria.android.search.connector.CarsPickerEmitter
import com.draviria.android.search.connector.RoomsPickerEmitter
import com.draviria.android.search.rooms.engine.RoomsEngine
import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel.PickerMode
import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel.PickerSourceFeature
import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel.Result
import com.draviria.android.search.viewmodel.SimplePlace
import com.draviria.android.search.viewmodel.SimplePlace.SimplePlaceType
import com.skypicker.main.R
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.init.GeoPoint
import com.evtevia.skypicker.realm.RPlace
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber

/**
 * Strategies come from Koin, so each strategy class and its constructor dependencies must be
 * registered in the Koin graph before getSimplePlacesStrategy is called; whether a fresh or shared
 * instance comes back depends on that registration.
 */
class SimplePlacesStrategyAbstractFactory : KoinComponent {
    companion object {
        /**
         * These caps are used by the cars and rooms strategies when they persist recent picks,
         * while their maxCountRecentPlaces return their own nested constants, which hold the same
         * value of 3.
         */
        private const val MAX_CACHED_FROM_ROOMS: Int = 3
        private const val MAX_CACHED_FROM_CARS: Int = 3
    }

    /**
     * The when is an expression without else, so adding a PickerSourceFeature value fails to
     * compile until a branch is added here.
     */
    fun getSimplePlacesStrategy(
        pickerSourceFeature: PickerSourceFeature
    ): SimplePlacesStrategy =
        when (pickerSourceFeature) {
            PickerSourceFeature.CARS -> get<SimplePlacesStrategyCars>()
            PickerSourceFeature.ROOMS -> get<SimplePlacesStrategyRooms>()
            PickerSourceFeature.INITIAL_DEPARTURE -> get<SimplePlacesStrategyInitialDeparture>()
        }


    /**
     * Holds the shared steps: the public read and search methods call the abstract data-source
     * methods and add ordering or a thread switch, and persistRecentPlace gives subclasses one
     * capped, duplicate-free write to preferences through the protected preferencesHelper.
     */
    abstract class SimplePlacesStrategy(
        protected val preferencesHelper: PreferencesHelper
    ) {

        /**
         * Method loads recent places in reversed order, the latest pick first.
         *
         * @param mode to which recent places to write. In case of rooms only PickerMode.FROM is
         * supported.
         * @return list of recent places, else throws IllegalArgumentException.
         */
        fun readRecentPlaces(mode: PickerMode): List<SimplePlace> =
            getRecentPlacesDataSource(mode).asReversed()


        /**
         * Method returns filtered places by name, observed on the main thread.
         *
         * @param placeName place to filter out.
         * @return list of filtered places.
         */
        fun getPlaces(placeName: String): Single<List<SimplePlace>> =
            getPlacesDataSource(placeName).observeOn(AndroidSchedulers.mainThread())


        /**
         * Method returns a calculated place from the name, observed on the main thread.
         *
         * @param placeName place to filter out.
         * @return calculated place.
         */
        fun getPlace(placeName: String): Maybe<SimplePlace> =
            getPlaceDataSource(placeName).observeOn(AndroidSchedulers.mainThread())

        /**
         * Method for resetting the current location icon of a recent place to the plain place icon.
         *
         * @param currentId id of the current location, a place with this id is left as it is. In
         * case of: ROOMS only ROOMS_PLACE_CURRENT_LOCATION is supported, CARS only
         * CARS_PLACE_CURRENT_LOCATION is supported.
         */
        abstract fun updateIconInRecentPlace(
            currentId: String,
            mode: PickerMode,
            onlyCurrent: Boolean
        )

        /**
         * Method saves a recent place (the last pick) to preferencesHelper.
         *
         * @param place to be saved.
         * @param mode to which recent places to write. In case of rooms only PickerMode.FROM is
         * supported.
         */
        abstract fun writeRecentPlace(place: SimplePlace, mode: PickerMode)

        /**
         * Method returns last saved recent places (in fact three last picks) from
         * preferencesHelper.
         *
         * @param mode from which recent places to read. In case of rooms only PickerMode.FROM is
         * supported.
         */
        abstract fun getRecentPlacesDataSource(mode: PickerMode): List<SimplePlace>

        /**
         * Method to return max count of recent places.
         *
         * @return max count of recent places for each scenario.
         */
        abstract fun maxCountRecentPlaces(): Int


        /**
         * Method gets list of filtered places.
         *
         * @param placeName place to filter out.
         * @return list of filtered places.
         */
        abstract fun getPlacesDataSource(placeName: String): Single<List<SimplePlace>>

        /**
         * Method gets a calculated place from the name.
         *
         * @param placeName place to filter out.
         * @return calculated place.
         */
        abstract fun getPlaceDataSource(placeName: String): Maybe<SimplePlace>

        /**
         * This method fetches the nearest places around the geoPoint.
         * @param position geopoint
         * @return corresponding list of SimplePlace
         *
         */
        abstract fun getPlacesByLocation(position: GeoPoint): Maybe<List<SimplePlace>>

        /**
         * Mark picker flow as successfully completed and save result to a backend (if needed)
         */
        abstract fun complete(result: Result, source: Source)

        /**
         * Method for writing recent places to persistent storage.
         */
        protected fun persistRecentPlace(
            @StringRes sharedPreferencesKey: Int,
            recentPlace: SimplePlace,
            maxCountRecentPlaces: Int
        ) {
            Timber.d(
                "writeRecentPlace(): sharedPreferencesKey: %s, recentPlace: %s",
                sharedPreferencesKey,
                recentPlace
            )
            // A cap below 1 is rejected before preferences are read, so nothing is written in that
            // case.
            if (maxCountRecentPlaces < 1) {
                throw IllegalArgumentException("Minimal value for variable maxCountRecentPlaces is 1.")
            }
            // The stored list runs oldest first; a mutable copy lets the steps below reorder it
            // before a single write back.
            val recentPlaces = preferencesHelper.getRecentSimplePlaces(sharedPreferencesKey)
                .toMutableList()
            // Removing an equal entry first moves a repeated pick to the newest slot instead of
            // storing it twice: with [A, B, C] and pick B the list becomes [A, C] and then [A, C,
            // B].
            if (recentPlaces.contains(recentPlace)) {
                recentPlaces.remove(recentPlace)
            }
            // The oldest entry at index 0 is dropped only when the list is exactly full: with a
            // cap of 3, [A, B, C] plus D gives [B, C, D], while a list shortened by the duplicate
            // removal above already has room and loses nothing.
            if (recentPlaces.size == maxCountRecentPlaces) {
                recentPlaces.removeAt(0)
            }
            // Appending puts the newest pick last, which is why readRecentPlaces reverses the
            // list.
            recentPlaces.add(recentPlace)
            preferencesHelper.setRecentSimplePlaces(recentPlaces, sharedPreferencesKey)
        }
    }

    /**
     * Serves car rental: searches go to CarsEngine through one of two endpoint pairs chosen by the
     * native car rental A/B flag, and recent picks are kept separately for FROM and TO under two
     * preference keys.
     */
    class SimplePlacesStrategyCars(
        preferencesHelper: PreferencesHelper,
        private val carsEngine: CarsEngine,
        private val locationHelper: LocationHelper,
        placesCache: PlacesCache,
        private val carsPickerEmitter: CarsPickerEmitter,
        private val abTestConfig: AbTestConfig
    ) : SimplePlacesStrategy(preferencesHelper) {

        companion object {
            private const val MAX_CACHED_FROM_CARS: Int = 3
        }

        /**
         * Hands the picker result to the cars picker emitter; source is not used here.
         */
        override fun complete(result: Result, source: Source) {
            carsPickerEmitter.emitSimplePlace(result)
        }

        override fun getPlacesDataSource(placeName: String): Single<List<SimplePlace>> {
            Timber.d("getPlaces(): placeName: %s", placeName)
            // The flag is read on every call, so a changed A/B setting affects the next search
            // without recreating the strategy; each location found is converted to a SimplePlace
            // and gathered by toList into one list.
            return if (abTestConfig.isNativeCarRentalEnabled) {
                carsEngine.getLocationsForNativeCars(placeName)
                    .map { SimplePlace.newInstance(it) }
                    .toList()
            } else {
                carsEngine.getLocationsForRentalCars(placeName)
                    .map { SimplePlace.newInstance(it) }
                    .toList()
            }
        }

        override fun getPlaceDataSource(placeName: String): Maybe<SimplePlace> {
            Timber.d("getPlaceDataSource(): placeName: %s", placeName)
            // Uses the same flag as getPlacesDataSource, so a single lookup goes to the same
            // endpoint family as the list search.
            return if (abTestConfig.isNativeCarRentalEnabled) {
                carsEngine.getLocationForNativeCars(placeName)
                    .map { SimplePlace.newInstance(it) }
            } else {
                carsEngine.getLocationForRentalCars(placeName)
                    .map { SimplePlace.newInstance(it) }
            }
        }

        override fun writeRecentPlace(place: SimplePlace, mode: PickerMode) {
            Timber.d("writeRecentPlace(): place: %s, mode: %s", place, mode)
            persistRecentPlace(
                getPreferenceKey(mode),
                place,
                SimplePlacesStrategyAbstractFactory.MAX_CACHED_FROM_CARS
            )
        }

        override fun getRecentPlacesDataSource(mode: PickerMode): List<SimplePlace> {
            Timber.d("getRecentPlacesDataSource(): mode: %s", mode)
            return getRecentPlaces(getPreferenceKey(mode))
        }

        override fun updateIconInRecentPlace(
            currentId: String,
            mode: PickerMode,
            onlyCurrent: Boolean
        ) {
            Timber.d("updateIconInRecentPlace(): currentId: %s, mode: %s", currentId, mode)
            val key = getPreferenceKey(mode)
            val newRecentPlaces = preferencesHelper.getRecentSimplePlaces(key)
                .toMutableList()
            // Takes the first stored place that is a cars current-location entry with an id other
            // than currentId, or, when onlyCurrent is false, simply the first (oldest) stored
            // place; for example with [X (current location, id 1), Y] and currentId 2, X is
            // chosen, while with currentId 1 nothing matches.
            val currentPlace =
                newRecentPlaces
                    .firstOrNull { isPlaceCurrentPlace(it, currentId) || !onlyCurrent }
            // Only that one place becomes a plain CARS_PLACE, and preferences are written only
            // when something matched, so an empty list or no match leaves storage untouched;
            // indexOf finds the same element firstOrNull returned because both take the first
            // equal one.
            currentPlace?.let {
                newRecentPlaces[newRecentPlaces.indexOf(it)] =
                    SimplePlace.newInstance(it, SimplePlaceType.CARS_PLACE)
                preferencesHelper.setRecentSimplePlaces(newRecentPlaces, key)
            }
        }

        override fun getPlacesByLocation(position: GeoPoint): Maybe<List<SimplePlace>> {
            // The nearest-city lookup runs at subscription on the subscriber's thread, since no
            // scheduler is set here; a missing city becomes an empty string because
            // Single.fromCallable cannot emit null, and the filter then turns it into an empty
            // Maybe.
            return Single.fromCallable {
                locationHelper.getNearestPlace(position, type = RPlace.PlaceType.CITY)?.name
                    ?: ""
            }
                .filter { it.isNotBlank() }
                .flatMap {
                    // Going through the public getPlace means the name is resolved with the
                    // flag-chosen endpoint and the steps after this point run on the main thread;
                    // at most one place is wrapped into the list.
                    getPlace(it)
                }.map {
                    listOf(it)
                }
        }

        /**
         * FROM and TO picks are stored under different keys, so the recent lists for the two
         * directions never mix.
         */
        private fun getPreferenceKey(mode: PickerMode) =
            when (mode) {
                PickerMode.FROM -> R.string.pref_key_recent_places_cars_from
                PickerMode.TO -> R.string.pref_key_recent_places_cars_to
            }

        private fun getRecentPlaces(@StringRes key: Int): List<SimplePlace> =
            preferencesHelper.getRecentSimplePlaces(key)

        /**
         * True only for a current-location entry that is not the one with currentId, so the place
         * matching currentId keeps its icon.
         */
        private fun isPlaceCurrentPlace(place: SimplePlace, currentId: String): Boolean =
            place.id != currentId && place.type == SimplePlaceType.CARS_PLACE_CURRENT_LOCATION

        override fun maxCountRecentPlaces(): Int = MAX_CACHED_FROM_CARS

    }

    /**
     * Serves rooms: only the FROM direction exists, so every recent-place method throws
     * IllegalArgumentException for TO and all picks live under one preference key; search results
     * are RoomsEngine cities converted with locale data from localesHelper.
     */
    class SimplePlacesStrategyRooms(
        preferencesHelper: PreferencesHelper,
        private val localesHelper: LocalesHelper,
        private val locationHelper: LocationHelper,
        placesCache: PlacesCache,
        private val roomsEngine: RoomsEngine,
        private val roomsPickerEmitter: RoomsPickerEmitter
    ) : SimplePlacesStrategy(preferencesHelper) {

        companion object {
            private const val MAX_CACHED_FROM_ROOMS: Int = 3
        }

        /**
         * Hands the picker result to the rooms picker emitter; source is not used here.
         */
        override fun complete(result: Result, source: Source) {
            roomsPickerEmitter.emitSimplePlace(result)
        }

        override fun getPlacesDataSource(placeName: String): Single<List<SimplePlace>> {
            Timber.d("getPlaces(): placeName: %s", placeName)
            // The engine yields one list of cities; flatMapObservable streams its items so each
            // can be converted with localesHelper before toList gathers them again in the same
            // order.
            return roomsEngine.getAllCitiesByName(placeName)
                .flatMapObservable { Observable.fromIterable(it) }
                .map { SimplePlace.newInstance(it, localesHelper) }
                .toList()
        }

        override fun getPlaceDataSource(placeName: String): Maybe<SimplePlace> {
            Timber.d("getPlaceDataSource(): placeName: %s", placeName)
            return roomsEngine.getFirstCityByName(placeName)
                .map { SimplePlace.newInstance(it, localesHelper) }
        }

        override fun writeRecentPlace(place: SimplePlace, mode: PickerMode) {
            Timber.d("writeRecentPlace(): place: %s, mode: %s", place, mode)
            // Mode is checked before preferences are touched, so a TO call writes nothing.
            if (mode == PickerMode.TO) {
                throw IllegalArgumentException("rooms does not support type == PickerMode.TO")
            }
            persistRecentPlace(
                R.string.pref_key_recent_places_rooms_from,
                place,
                SimplePlacesStrategyAbstractFactory.MAX_CACHED_FROM_ROOMS
            )
        }

        override fun getRecentPlacesDataSource(mode: PickerMode): List<SimplePlace> {
            Timber.d("getRecentPlacesDataSource(): mode: %s", mode)
            if (mode == PickerMode.TO) {
                throw IllegalArgumentException("rooms does not support type == PickerMode.TO")
            }
            return getRecentPlace()
        }

        override fun updateIconInRecentPlace(
            currentId: String,
            mode: PickerMode,
            onlyCurrent: Boolean
        ) {
            // The TO check comes before reading preferences, so a TO call neither reads nor writes
            // storage.
            if (mode == PickerMode.TO) {
                throw IllegalArgumentException("rooms does not support type == PickerMode.TO")
            }
            val newRecentPlaces = getRecentPlace().toMutableList()
            // Same selection as the cars strategy but for ROOMS_PLACE_CURRENT_LOCATION entries;
            // with onlyCurrent false the oldest stored place is converted whatever its type.
            val currentPlace =
                newRecentPlaces
                    .firstOrNull { isPlaceCurrentPlace(it, currentId) || !onlyCurrent }
            currentPlace?.let {
                newRecentPlaces[newRecentPlaces.indexOf(it)] =
                    SimplePlace.newInstance(
                        it,
                        SimplePlaceType.ROOMS_PLACE
                    )
                preferencesHelper.setRecentSimplePlaces(
                    newRecentPlaces,
                    R.string.pref_key_recent_places_rooms_from
                )
            }
        }

        /**
         * Same flow as the cars version: a blank nearest-city name completes empty, otherwise the
         * first RoomsEngine city for that name is emitted as a one-item list on the main thread.
         */
        override fun getPlacesByLocation(position: GeoPoint): Maybe<List<SimplePlace>> {
            return Single.fromCallable {
                locationHelper.getNearestPlace(position, type = RPlace.PlaceType.CITY)?.name
                    ?: ""
            }
                .filter { it.isNotBlank() }
                .flatMap {
                    getPlace(it)
                }.map { listOf(it) }
        }

        private fun getRecentPlace(): List<SimplePlace> =
            preferencesHelper.getRecentSimplePlaces(R.string.pref_key_recent_places_rooms_from)

        private fun isPlaceCurrentPlace(place: SimplePlace, currentId: String): Boolean =
            place.id != currentId &&
                    place.type == SimplePlaceType.ROOMS_PLACE_CURRENT_LOCATION

        override fun maxCountRecentPlaces(): Int = MAX_CACHED_FROM_ROOMS
    }

    /**
     * Serves the initial departure choice: searches read the local PlacesCache rather than an
     * engine, no recent picks are stored, and completing sets the home location through
     * AccountEngine.
     */
    class SimplePlacesStrategyInitialDeparture(
        preferencesHelper: PreferencesHelper,
        private val locationHelper: LocationHelper,
        private val placesCache: PlacesCache,
        private val accountEngine: AccountEngine
    ) : SimplePlacesStrategy(preferencesHelper) {

        companion object {
            // Max number of places returned for a searched name.
            private const val MAX_RESULTS = 50
            private const val MAX_CACHED_FROM_INITIAL_DEPARTURE = 3
        }

        override fun complete(result: Result, source: Source) {
            // An empty result leaves the home location as it is; otherwise the picked place id is
            // saved as set by the user, tagged with the given source.
            if (!result.isEmpty) {
                accountEngine.setHomeLocation(result.place.id, source, AccountEngine.SetBy.USER)
            }
        }

        override fun getPlacesDataSource(placeName: String): Single<List<SimplePlace>> {
            // Filtering runs inside fromCallable, so it happens at subscription rather than when
            // getPlaces is called.
            return Single.fromCallable {
                placesCache.filterPlaces(placeName, MAX_RESULTS).map { SimplePlace.newInstance(it) }
            }
        }

        override fun getPlaceDataSource(placeName: String): Maybe<SimplePlace> {
            // The error is thrown on the call itself rather than emitted through a Maybe, so
            // getPlace on this strategy throws synchronously.
            throw NotImplementedError("This method should not be used in this implementation.")
        }

        override fun writeRecentPlace(place: SimplePlace, mode: PickerMode) {
            // no recent places here
        }

        /**
         * With nothing stored, readRecentPlaces returns an empty list for either mode here.
         */
        override fun getRecentPlacesDataSource(mode: PickerMode): List<SimplePlace> {
            return emptyList()
        }

        override fun updateIconInRecentPlace(
            currentId: String,
            mode: PickerMode,
            onlyCurrent: Boolean
        ) {
            // do nothing
        }

        override fun getPlacesByLocation(position: GeoPoint): Maybe<List<SimplePlace>> {
            return Maybe.fromCallable {
                // Unlike the other strategies, no name lookup happens: the nearest cached places
                // of city type are asked for directly, with the recent-places cap of 3 reused as
                // the count.
                locationHelper.getNearestPlaces(
                    position,
                    placesCache.places,
                    RPlace.PlaceType.CITY,
                    MAX_CACHED_FROM_INITIAL_DEPARTURE
                ).map {
                    SimplePlace.newInstance(it)
                }
            }
        }


        /**
         * Reports 3 even though this strategy persists no recent picks.
         */
        override fun maxCountRecentPlaces(): Int = MAX_CACHED_FROM_INITIAL_DEPARTURE
    }
}
