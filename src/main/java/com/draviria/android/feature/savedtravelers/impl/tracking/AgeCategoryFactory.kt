/*
 * Sorts a traveler into infant, child or adult by the whole years of age they have reached at
 * today's date.
 */
package com.draviria.android.feature.savedtravelers.impl.tracking

import com.draviria.android.feature.tracking.event.model.enums.TravelerType
import org.joda.time.LocalDate
import org.joda.time.Period

class AgeCategoryFactory {

    fun from(birthDate: LocalDate): TravelerType {
        val age = getAge(birthDate, LocalDate.now())

        // Whole years 0 to 1 give INFANT and 2 to 11 give CHILD; a future birth date gives
        // negative years and lands on ADULT.
        return when {
            age in INFANT_AGE_PERIOD -> TravelerType.INFANT
            age in CHILD_AGE_PERIOD -> TravelerType.CHILD
            else -> TravelerType.ADULT
        }
    }

    private fun getAge(birthDate: LocalDate, atTheDate: LocalDate): Int {
        return Period(birthDate, atTheDate).years
    }

    companion object {
        private val INFANT_AGE_PERIOD = 0..1
        private val CHILD_AGE_PERIOD = 2..11
    }
}
