/*
 * Describes one baggage allowance as a bag type plus whether it is free, a paid option or not
 * available. Equality needs the same runtime class, type and availability, so a CabinBag never
 * equals a plain ImportantBag with the same fields.
 */
package com.draviria.android.booking.model.bookflight.logic.importantbaggageinfo

import com.draviria.mobile.util.extension.hash
import com.draviria.mobile.util.model.JsonObject

open class ImportantBag(val type: Type, val availability: Availability) : JsonObject() {

    enum class Type {
        PERSONAL_ITEM,
        CABIN_BAG,
        CHECKED_BAG
    }

    enum class Availability {
        FREE,
        PAID_FOR_OPTION,
        NOT_AVAILABLE;

        companion object
    }

    override fun equals(other: Any?) = other === this || other is ImportantBag &&
        javaClass == other.javaClass &&
        type == other.type &&
        availability == other.availability

    override fun hashCode(): Int = hash(type, availability)
}
