/*
 * Lists the sort choices for search results. Each constant holds a string value, a direction flag
 * and whether it belongs to the extra option set, and exposes the matching request Sort field and
 * its direction as an Int.
 */
package com.draviria.android.search.travelform.model

import com.draviria.android.search.travelform.network.request.Sort
import com.evtevia.skypicker.extension.toInt

/**
 * isMoreOptionSelection is true only for the eight leg-specific landing and takeoff constants.
 */
enum class SortType(val value: String, private val ascending: Boolean, val isMoreOptionSelection: Boolean) {
    RECOMMENDED("recommended", true, false),
    CHEAPEST("cheapest", true, false),
    SHORTEST("shortest", true, false),
    EARLIEST("earliest", true, false),
    POPULAR("popular", true, false),
    FIRST_LATEST_LANDING("source_landing_desc", false, true),
    FIRST_EARLIEST_LANDING("source_landing_asc", true, true),
    FIRST_LATEST_TAKEOFF("source_takeoff_desc", false, true),
    FIRST_EARLIEST_TAKEOFF("source_takeoff_asc", true, true),
    RETURN_LATEST_LANDING("destination_landing_desc", false, true),
    RETURN_EARLIEST_LANDING("destination_landing_asc", true, true),
    RETURN_LATEST_TAKEOFF("destination_takeoff_desc", false, true),
    RETURN_EARLIEST_TAKEOFF("destination_takeoff_asc", true, true);

    /**
     * Each earliest/latest pair maps to the same Sort, so only asc tells them apart; e.g.
     * FIRST_LATEST_TAKEOFF and FIRST_EARLIEST_TAKEOFF both give SOURCE_TAKEOFF. The when has no
     * else branch, so a new constant must be added here to compile.
     */
    val sort: Sort
        get() = when (this) {
            RECOMMENDED -> Sort.QUALITY
            CHEAPEST -> Sort.PRICE
            SHORTEST -> Sort.DURATION
            POPULAR -> Sort.POPULARITY
            EARLIEST -> Sort.DATE
            FIRST_EARLIEST_LANDING -> Sort.DESTINATION_LANDING
            FIRST_LATEST_LANDING -> Sort.DESTINATION_LANDING
            FIRST_EARLIEST_TAKEOFF -> Sort.SOURCE_TAKEOFF
            FIRST_LATEST_TAKEOFF -> Sort.SOURCE_TAKEOFF
            RETURN_EARLIEST_LANDING -> Sort.SOURCE_LANDING
            RETURN_LATEST_LANDING -> Sort.SOURCE_LANDING
            RETURN_EARLIEST_TAKEOFF -> Sort.DESTINATION_TAKEOFF
            RETURN_LATEST_TAKEOFF -> Sort.DESTINATION_TAKEOFF
        }

    /**
     * ascending is false only for the four LATEST constants; the imported toInt extension turns it
     * into an Int.
     */
    val asc: Int get() = ascending.toInt()
}
