/*
 * Lists the calendar kinds. from maps each TravelType onto the same-named entry, while CAR and
 * ROOM are set directly by their factories.
 */
package com.draviria.android.feature.search.calendar.api

import com.draviria.android.feature.travelitinerary.domain.TravelType

enum class CalendarType {
    CAR,
    ROOM,
    ONE_WAY,
    RETURN,
    MULTI_CITY,
    NOMAD;

    companion object {
        fun from(travelType: TravelType): CalendarType {
            // The when has no else branch, so it must cover every TravelType to compile.
            return when (travelType) {
                TravelType.ONE_WAY,
                    -> ONE_WAY

                TravelType.RETURN,
                    -> RETURN

                TravelType.MULTI_CITY,
                    -> MULTI_CITY

                TravelType.NOMAD -> NOMAD
            }
        }
    }
}
