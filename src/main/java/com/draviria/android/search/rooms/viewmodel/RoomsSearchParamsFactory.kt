/*
 * Builds the starting search when none is supplied: check-in at the start of the current local
 * day, check-out exactly one day later, and city and guests left at their defaults.
 */
package com.draviria.android.search.rooms.viewmodel

import com.evtevia.skypicker.extension.withTimeAtStartOfDay
import org.joda.time.LocalDateTime

class RoomsSearchParamsFactory {
    companion object {
        fun createDefaultSearchParams(): RoomsSearchParams {
            val now = LocalDateTime.now()
            val checkInDate = now.withTimeAtStartOfDay()
            val checkOutDate = checkInDate
                .plusDays(1)
            return RoomsSearchParams(
                checkInDate = checkInDate,
                checkOutDate = checkOutDate
            )
        }
    }
}
