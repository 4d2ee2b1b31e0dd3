/*
 * Keeps three separate lists of recently used SimplePlace values (cars origin, cars destination,
 * rooms origin) as JSON strings in a preferences DataStore, one string key per list. Each read
 * property maps a key's stored string through getListFromJson to a list. Each store call encodes
 * the whole list and writes it under the same key, replacing what was there. Reading and writing
 * build the same List<SimplePlace> Moshi type, so the stored JSON shape matches what the read side
 * decodes.
 */
package com.draviria.android.feature.search.simpleplacepicker.impl.domain

import androidx.datastore.preferences.core.stringPreferencesKey as stringKey
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlace
import com.draviria.android.shared.datastore.extension.nullablePreference
import com.draviria.android.shared.datastore.extension.setPreference
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

class RecentSimplePlacesRepository(
    private val dataStoreProvider: DataStoreProvider,
    private val moshi: Moshi,
) {

    /**
     * A getter rather than a stored field, so provide() is called on every access: once per flow
     * at construction and again on each store call.
     */
    private val dataStore get() = dataStoreProvider.provide()

    /**
     * Cars keep both a from and a to list; rooms have only a from list, with no matching to key.
     */
    val carsRecentPlacesFrom: Flow<List<SimplePlace>> =
        dataStore.nullablePreference(Keys.CARS_SIMPLE_RECENT_PLACES_FROM).map { getListFromJson(it) }
    val carsRecentPlacesTo: Flow<List<SimplePlace>> =
        dataStore.nullablePreference(Keys.CARS_SIMPLE_RECENT_PLACES_TO).map { getListFromJson(it) }

    val roomsRecentPlacesFrom: Flow<List<SimplePlace>> =
        dataStore.nullablePreference(Keys.ROOMS_SIMPLE_RECENT_PLACES_FROM).map { getListFromJson(it) }

    suspend fun storeCarsRecentPlacesFrom(places: List<SimplePlace>) {
        // The list is written whole, not merged with earlier entries, so callers must pass the
        // full list they want kept; an empty list is written as "[]" and reads back as empty.
        prepareJsonForStore(places)?.let {
            dataStore.setPreference(Keys.CARS_SIMPLE_RECENT_PLACES_FROM, it)
        }
    }

    suspend fun storeCarsRecentPlacesTo(places: List<SimplePlace>) {
        prepareJsonForStore(places)?.let {
            dataStore.setPreference(Keys.CARS_SIMPLE_RECENT_PLACES_TO, it)
        }
    }

    suspend fun storeRoomsRecentPlacesFrom(places: List<SimplePlace>) {
        prepareJsonForStore(places)?.let {
            dataStore.setPreference(Keys.ROOMS_SIMPLE_RECENT_PLACES_FROM, it)
        }
    }

    private fun prepareJsonForStore(places: List<SimplePlace>) =
        Types.newParameterizedType(List::class.java, SimplePlace::class.java)
            .run { moshi.adapter<List<SimplePlace>>(this).toJson(places) }

    /**
     * A missing key (null) and unparseable stored JSON both yield an empty list, so callers never
     * see an error. Moshi reports malformed JSON as IOException subclasses and mistyped JSON as
     * JsonDataException, which is what the catches cover. A stored literal "null" gives an empty list too.
     */
    internal fun getListFromJson(json: String?): List<SimplePlace> {
        if (json == null) return emptyList()
        return try {
            Types.newParameterizedType(List::class.java, SimplePlace::class.java)
                .run { moshi.adapter<List<SimplePlace>>(this).fromJson(json) } ?: emptyList()
        } catch (exception: IOException) {
            Timber.e(exception, "getRecentSimplePlaces(): failed to parse JSON")
            emptyList()
        } catch (exception: JsonDataException) {
            Timber.e(exception, "getRecentSimplePlaces(): failed to parse JSON")
            emptyList()
        }
    }

    /**
     * These strings are the keys the values are saved under, so renaming one leaves the old data
     * unread and the flow yields an empty list.
     */
    object Keys {
        val CARS_SIMPLE_RECENT_PLACES_FROM = stringKey("recent_places_cars_from")
        val CARS_SIMPLE_RECENT_PLACES_TO = stringKey("recent_places_cars_to")
        val ROOMS_SIMPLE_RECENT_PLACES_FROM = stringKey("recent_places_rooms_from")
    }
}
