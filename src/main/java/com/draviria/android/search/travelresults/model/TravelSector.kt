/*
 * Holds one leg of a travel result as plain data: its segments, duration, nights at the
 * destination and optional restrictions, with flags for return and locked legs and optional map
 * ids.
 */
package com.draviria.android.search.travelresults.model

import com.draviria.android.search.travelresults.restrictions.model.Restrictions
import com.draviria.mobile.util.model.JsonObject

data class TravelSector(
    val id: String,
    val duration: Long,
    val isReturn: Boolean = false,
    val restrictions: Restrictions? = null,
    val segments: List<TravelSegment>,
    val nightsInDestination: Int,
    val isLocked: Boolean = false,
    val mapIdFrom: String? = null,
    val mapIdTo: String? = null
) : JsonObject()
