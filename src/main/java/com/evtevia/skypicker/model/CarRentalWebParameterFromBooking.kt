/*
 * Holds car rental parameters taken from a booking; by default pick-up is now and drop-off is
 * seven days later at hour 17.
 */
package com.evtevia.skypicker.model

import com.draviria.android.search.cars.model.CarLocationParams
import org.joda.time.LocalDateTime

class CarRentalWebParameterFromBooking() {
    var carLocation: CarLocationParams? = null
    lateinit var pickUpLocation: String
    lateinit var dropOffLocation: String

    var pickUpTime: LocalDateTime = LocalDateTime.now()
    var dropOffTime: LocalDateTime = plusSevenDays(LocalDateTime.now())

    /**
     * Returns a time three hours earlier; for example, 14:00 becomes 11:00.
     */
    fun getTimeForDropOff(time: LocalDateTime): LocalDateTime = time.minusHours(3)

    /**
     * Only the hour is replaced; minutes and seconds stay as given.
     */
    fun plusSevenDays(time: LocalDateTime): LocalDateTime {
        val sevenDays = time.plusDays(7)
        val runHour = 17

        return sevenDays.withHourOfDay(runHour)
    }
}
