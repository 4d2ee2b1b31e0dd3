/*
 * Data holder for one float price, read from and written as JSON.
 */
package com.draviria.android.search.watchdog.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlightPricesResponseSegment(val price: Float) : JsonObject()
