/*
 * Builds the analytics event recorded when the hotel search button is pressed, from the search
 * params, the city and the adult and child counts, with check-in and check-out written as text
 * dates.
 */
package com.draviria.android.feature.hotels.impl.domain.tracking

import com.draviria.android.feature.hotels.api.domain.IHotelsParams
import com.evtevia.skypicker.logging.event.model.HotelsSearchButtonPressed
import com.evtevia.skypicker.logging.event.model.enums.HotelsSource
import java.time.format.DateTimeFormatter
import kotlinx.datetime.toJavaLocalDate

internal class HotelsEventFactory {
    /**
     * The pattern zero-pads month and day, so month 3, day 5 is written as "-03-05" after the
     * four-digit year; the formatter is immutable, so one shared instance serves all calls.
     */
    private val dateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    /**
     * The source is always ROOMS, whoever calls this. Children are reported under the event's
     * passengerChildCount field.
     */
    fun createSearchClickedEvent(hotelParams: IHotelsParams, city: String, adultsCount: Int, childrenCount: Int): HotelsSearchButtonPressed = HotelsSearchButtonPressed(
        at = city,
        checkIn = hotelParams.checkInDate.toJavaLocalDate().format(dateFormat),
        checkOut = hotelParams.checkOutDate.toJavaLocalDate().format(dateFormat),
        passengerAdultCount = adultsCount,
        passengerChildCount = childrenCount,
        source = HotelsSource.ROOMS
    )
}
