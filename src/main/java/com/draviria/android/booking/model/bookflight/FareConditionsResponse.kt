/*
 * Holds fare conditions as string key-value pairs, and equality and the hash depend only on that
 * map.
 */
package com.draviria.android.booking.model.bookflight

import com.draviria.mobile.util.extension.hash
import com.draviria.mobile.util.model.JsonObject

class FareConditionsResponse : JsonObject() {

    /**
     * Map of fare conditions.
     */
    var conditions: Map<String, String> = emptyMap()

    /**
     * The class check excludes subclasses, so only exact FareConditionsResponse instances with
     * equal maps are equal.
     */
    override fun equals(other: Any?): Boolean =
        other === this || other is FareConditionsResponse && other.javaClass == FareConditionsResponse::class.java && this.conditions == other.conditions

    override fun hashCode(): Int =
        hash(conditions)

    companion object
}
