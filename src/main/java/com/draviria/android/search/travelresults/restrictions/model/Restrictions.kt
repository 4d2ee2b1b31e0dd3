/*
 * Holds restriction data that can be used as JSON: per-country items, each with a level and
 * messages, grouped into one destination and a list of stopovers.
 */
package com.draviria.android.search.travelresults.restrictions.model

import com.draviria.mobile.util.model.JsonObject
import org.joda.time.LocalDate

data class Restrictions(
    val published: LocalDate,
    val isStopoverRestricted: Boolean,
    val destination: Item?,
    val stopovers: List<Item>
) : JsonObject() {

    /**
     * A null destination adds nothing, so only the stopover flag counts in that case.
     */
    fun isRestricted() = isStopoverRestricted || destination?.isRestricted == true

    data class Item(
        val isStopover: Boolean,
        val country: Country,
        val level: Level,
        val message: List<String>
    ) : JsonObject() {

        /**
         * True for both PARTIALLY_RESTRICTED and RESTRICTED.
         */
        val isRestricted = level != Level.ALLOWED
    }

    data class Country(
        val id: String,
        val name: String
    ) : JsonObject()

    enum class Level {
        ALLOWED,
        PARTIALLY_RESTRICTED,
        RESTRICTED
    }
}
