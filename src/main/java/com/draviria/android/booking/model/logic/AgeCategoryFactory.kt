/*
 * Sorts a passenger into infant, child or adult by age in whole years. The age is worked out at a
 * given departure date or, for the birthday-only overload, at the current UTC time.
 */
package com.draviria.android.booking.model.logic

import com.draviria.android.booking.model.bookflight.Passenger
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Period

class AgeCategoryFactory {

    companion object {
        private val INFANT_AGE_PERIOD = 0..1
        private val CHILD_AGE_PERIOD = 2..11

        /**
         * With a maxAge, children run from 2 up to maxAge minus one. For example, maxAge 12 gives
         * 2..11 and maxAge 16 gives 2..15.
         */
        private fun getChildRange(maxAge: Int?) =
                if (maxAge == null) CHILD_AGE_PERIOD else CHILD_AGE_PERIOD.first until maxAge

        private fun getAge(birthday: DateTime, departureDate: DateTime = DateTime.now(DateTimeZone.UTC))
                = Period(birthday, departureDate).years
    }

    fun from(
        passenger: Passenger,
        departureDate: DateTime?,
        maxChildAge: Int?
    ): AgeCategory {

        val age = getAgeAtDeparture(passenger, departureDate)

        // A missing birthday or departure date gives age -1. That age matches neither range, so it
        // falls through to ADULT.
        return when {
            age in INFANT_AGE_PERIOD -> AgeCategory.INFANT
            age in getChildRange(maxChildAge) -> AgeCategory.CHILD
            else -> AgeCategory.ADULT
        }
    }

    fun from(birthday: DateTime
    ): AgeCategory {

        val age = getAge(birthday)

        return when {
            age in INFANT_AGE_PERIOD -> AgeCategory.INFANT
            age in CHILD_AGE_PERIOD -> AgeCategory.CHILD
            else -> AgeCategory.ADULT
        }
    }

    /**
     * The birthday is held in epoch seconds and is scaled to millis before it builds a UTC
     * DateTime.
     */
    fun getAgeAtDeparture(passenger: Passenger, departureDate: DateTime?) =
            if (departureDate == null || passenger.birthday == null) -1
            else getAge(DateTime(passenger.birthday!! * 1000L, DateTimeZone.UTC), departureDate)
}
