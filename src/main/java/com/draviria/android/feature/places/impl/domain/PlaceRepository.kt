/*
 * Resolves places by ID through up to three tiers: a fast local source, then a local source given
 * a 72-hour staleness threshold, then the remote source when the result count still falls short
 * and the network is available. Places found in a slower tier are written into the faster tiers,
 * so later lookups can stop sooner. A requested ID may match either a place's id or its legacyId,
 * and the returned map is keyed by the requested ID. Nearest-place queries skip both local tiers
 * and go straight to the remote source. Both public methods run on the default dispatcher.
 */
package com.draviria.android.feature.places.impl.domain

import com.draviria.android.feature.places.api.domain.IPlaceRepository
import com.draviria.android.feature.places.api.domain.model.Place
import com.draviria.android.feature.places.api.domain.model.PlaceType
import com.draviria.android.shared.base.domain.model.GeoPoint
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PlaceRepository internal constructor(
    private val dispatchers: Dispatchers,
    private val remotePlaceDataSource: IRemotePlaceDataSource,
    private val localPlaceDataSource: ILocalPlaceDataSource,
    private val fastLocalPlaceDataSource: IFastLocalPlaceDataSource,
    private val networkHelper: NetworkHelper,
) : IPlaceRepository {
    override suspend fun getPlacesById(placeIds: List<String>): Map<String, Place> =
        withContext(dispatchers.default) {
            val places = getAndStorePlaces(placeIds)
            val placesById = places.associateBy { it.id }
            // associateBy keeps the last place for a repeated key, so when local and remote both
            // return a place, the remote copy wins because it is appended later.
            val placeByUmbrellaId = places.associateBy { it.legacyId }

            // Each requested ID may match either a place ID or an umbrella ID.
            buildMap<String, Place> {
                placeIds.forEach { id ->
                    val place = placesById[id] ?: placeByUmbrellaId[id]
                    if (place != null) {
                        put(id, place)
                    }
                }
            }
        }

    override suspend fun getNearestPlace(
        location: GeoPoint?,
        limit: Int,
        placeTypes: List<PlaceType>
    ): Place? =
        withContext(dispatchers.default) {
            remotePlaceDataSource.getNearestPlace(
                geoPoint = location,
                limit = limit,
                placeTypes = placeTypes
            )
        }

    private suspend fun getAndStorePlaces(placeIds: List<String>): List<Place> {
        val localResults = getLocalPlaces(placeIds)
        // Only counts are compared, and the remote call asks for every requested ID, not just the
        // missing ones, so the combined list can hold the same place twice.
        return if (localResults.size != placeIds.size && networkHelper.isInternetAvailable()) {
            localResults + getRemotePlaces(placeIds)
        } else {
            localResults
        }
    }

    private suspend fun getLocalPlaces(placeIds: List<String>): List<Place> {
        val fastLocalResults = fastLocalPlaceDataSource.getPlacesById(placeIds = placeIds)
        // For example, 3 IDs and 3 fast results return here without touching the slower local
        // source.
        if (fastLocalResults.size == placeIds.size) {
            return fastLocalResults
        }
        val missingPlaceIds = getMissingPlaceIds(placeIds = placeIds, fastLocalResults)
        val localResults =
            localPlaceDataSource.getPlacesById(
                placeIds = missingPlaceIds,
                stalenessThreshold = STALENESS_THRESHOLD
            )
        // Places from the local tier are copied into the fast tier, so the next request for them
        // stops there.
        fastLocalPlaceDataSource.storePlaces(places = localResults)
        return fastLocalResults + localResults
    }

    private suspend fun getRemotePlaces(placeIds: List<String>): List<Place> {
        val remoteResults = remotePlaceDataSource.getPlacesById(placeIds = placeIds)
        localPlaceDataSource.storePlaces(places = remoteResults)
        fastLocalPlaceDataSource.storePlaces(places = remoteResults)
        return remoteResults
    }

    private fun getMissingPlaceIds(
        placeIds: List<String>,
        foundPlaces: List<Place>
    ): List<String> {
        return when {
            // An ID counts as found if it equals a place's legacyId or id, so [a, b] with one
            // place whose legacyId is b leaves [a].
            foundPlaces.isEmpty() -> placeIds
            else -> {
                placeIds.filter { id ->
                    foundPlaces.none { place ->
                        id == place.legacyId || id == place.id
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The Joda Duration is built from milliseconds: 72 hours is 259,200,000 ms.
         */
        private val STALENESS_THRESHOLD = Duration(72.toDuration(DurationUnit.HOURS).inWholeMilliseconds)
    }
}
