/*
 * Base type for booking ancillaries: each subclass fixes its Type tag and supplies its own price.
 */
package com.draviria.android.ancillaries.model.logic.booking

import com.draviria.android.treasury.model.logic.Price
import com.draviria.mobile.util.model.JsonObject

abstract class BookingAncillary(
    val type: Type
) : JsonObject() {

    abstract val price: Price

    enum class Type(private val key: String) {
        AIR_HELP_PLUS("airhelp_plus"),
        BLUE_RIBBON("blueribbon_bags")
        }
}
