/*
 * Combines one segment's code, airports and passenger count with a chosen seating into a
 * SelectedSeating.Seating entry.
 */
package com.draviria.android.ancillaries.model.logic.booking.factory

import com.draviria.android.ancillaries.model.logic.booking.SeatingInfo
import com.draviria.android.ancillaries.model.logic.booking.SelectedSeating

class SelectedSeatingFactory {

    fun from(
        segment: SeatingInfo.Segment,
        seating: SeatingInfo.Seating,
    ): SelectedSeating.Seating {
        // The count comes from the segment's passenger count, not from the seating, and the price
        // is copied as given by the chosen seating.
        return SelectedSeating.Seating(
            segmentCode = segment.segmentCode,
            airportFrom = segment.airportFrom,
            airportTo = segment.airportTo,
            option = seating.option,
            price = seating.price,
            count = segment.passengerCount,
        )
    }
}
