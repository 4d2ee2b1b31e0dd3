/*
 * Open float price holder; isEmpty is false here but subclasses may override it.
 */
package com.draviria.android.search.watchdog.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class GetMultiFlightPricesResponse(val price: Float) : JsonObject() {
    open val isEmpty: Boolean get() = false
    companion object
}
