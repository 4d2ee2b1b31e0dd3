/*
 * Two suspending lookups keyed by a name string: getPlaces returns a list of SimplePlace, and
 * getPlace returns a single one or null.
 */
package com.draviria.android.feature.search.rooms.api

import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlace

/**
 * Finds simple places by name
 */
public interface IRoomsSimplePlaceRepository {

    public suspend fun getPlaces(placeName: String): List<SimplePlace>

    public suspend fun getPlace(placeName: String): SimplePlace?
}
