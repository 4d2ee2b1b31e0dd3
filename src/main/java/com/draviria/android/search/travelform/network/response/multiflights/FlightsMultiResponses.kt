/*
 * Holds a list of FlightsMultiResponse items in one data field, as a JsonObject.
 */
package com.draviria.android.search.travelform.network.response.multiflights

import com.draviria.mobile.util.model.JsonObject

data class FlightsMultiResponses(
    val data: List<FlightsMultiResponse>
) : JsonObject()
