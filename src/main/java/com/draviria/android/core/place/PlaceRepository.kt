/*
 * Implements the empty IPlaceRepository with no class body. Of its five constructor arguments,
 * only dispatchers is kept as a property. The cache, location helper, mapper and travel engine are
 * accepted but not stored.
 */
package com.draviria.android.core.place

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.core.helper.LocationHelper
import com.draviria.android.core.place.cache.mapper.CachedPlaceMapper
import com.draviria.android.search.travelform.engine.TravelEngine
import com.evtevia.skypicker.cache.PlacesCache

class PlaceRepository(
    private val dispatchers: Dispatchers,
    placesCache: PlacesCache,
    locationHelper: LocationHelper,
    cachedPlaceMapper: CachedPlaceMapper,
    travelEngine: TravelEngine
) : IPlaceRepository
