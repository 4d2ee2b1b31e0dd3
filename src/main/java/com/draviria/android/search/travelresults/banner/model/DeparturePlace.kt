/*
 * Departure description given as one place code, usable as an IFlyFrom.
 */
package com.draviria.android.search.travelresults.banner.model

import com.draviria.mobile.util.model.JsonObject

data class DeparturePlace(val code: String) : JsonObject(), IFlyFrom
