package com.draviria.android.feature.account.api.domain

import com.draviria.android.feature.places.api.domain.model.Place
import com.draviria.android.feature.tracking.event.model.common.Source
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's home locations (the places searches start from by default).
 */
interface IHomeLocationEngine {
    val homeLocations: StateFlow<List<Place>>

    suspend fun setHomeLocations(places: List<Place>, source: Source)
}
