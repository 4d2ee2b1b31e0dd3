/*
 * Declares a suspend lookup of places by ID that also takes a Joda staleness threshold, plus a
 * suspend bulk store.
 */
package com.draviria.android.feature.places.impl.domain

import com.draviria.android.feature.places.api.domain.model.Place
import org.joda.time.Duration

internal interface ILocalPlaceDataSource {
    suspend fun getPlacesById(placeIds: List<String>, stalenessThreshold: Duration): List<Place>
    suspend fun storePlaces(places: List<Place>)
}
