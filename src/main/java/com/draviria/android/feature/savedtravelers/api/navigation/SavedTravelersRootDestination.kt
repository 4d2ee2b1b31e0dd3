package com.draviria.android.feature.savedtravelers.api.navigation

import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

/**
 * The saved travellers' screens inside another screen's graph, opened from [source].
 */
@Serializable
class SavedTravelersRootDestination(
    val source: Source,
) : Destination
