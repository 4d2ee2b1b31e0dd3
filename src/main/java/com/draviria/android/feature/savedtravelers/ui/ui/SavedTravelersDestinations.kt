/*
 * Defines the typed, serializable list destination of the saved-travelers flow, carrying the
 * Source that opened it.
 */
package com.draviria.android.feature.savedtravelers.ui.ui

import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

public object SavedTravelersDestinations {
    @Serializable
    public data class List(val source: Source) : Destination
}
