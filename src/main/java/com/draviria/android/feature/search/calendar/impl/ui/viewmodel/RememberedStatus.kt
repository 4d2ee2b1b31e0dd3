/*
 * Remembers the last travel status, either a date status (Range or Specific) or a time-of-stay
 * status, and never holds both, because remember sets one field and clears the other. The get
 * methods return the remembered value first, then the caller's default, then a built fallback.
 */
package com.draviria.android.feature.search.calendar.impl.ui.viewmodel

import com.draviria.android.feature.search.calendar.api.CalendarTravelStatus
import com.draviria.android.feature.search.calendar.api.CalendarTravelStatus.Range
import com.draviria.android.feature.search.calendar.api.CalendarTravelStatus.Specific
import com.draviria.android.feature.search.calendar.api.CalendarTravelStatus.TimeOfStay
import com.draviria.android.feature.search.calendar.api.isDate
import java.io.Serializable
import org.joda.time.LocalDate

class RememberedStatus : Serializable {

    var dateStatus: CalendarTravelStatus? = null
        private set

    var timeOfStayStatus: TimeOfStay? = null
        private set

    /**
     * A status that is neither Range, Specific nor TimeOfStay is ignored, and both fields stay
     * unchanged.
     */
    fun remember(rememberedStatus: CalendarTravelStatus) {
        if (rememberedStatus is Range || rememberedStatus is Specific) {
            dateStatus = rememberedStatus
            timeOfStayStatus = null
        } else if (rememberedStatus is TimeOfStay) {
            timeOfStayStatus = rememberedStatus
            dateStatus = null
        }
    }

    /**
     * The default is used only if it is itself a TimeOfStay; otherwise a TimeOfStay is built with
     * its default arguments.
     */
    fun getTimeOfStayStatus(defaultStatus: CalendarTravelStatus): TimeOfStay =
        timeOfStayStatus ?: when (defaultStatus) {
            is TimeOfStay -> defaultStatus
            else -> TimeOfStay()
        }

    fun getRememberedDateStatus(
        defaultStatus: CalendarTravelStatus,
        departureStatus: CalendarTravelStatus,
        isReturnEnabled: Boolean,
        defaultDate: LocalDate
    ): CalendarTravelStatus {
        // This is the last departure day: a range's end date or the specific date. Any other
        // status gives null.
        val lastDate = when (departureStatus) {
            is Range -> departureStatus.lastDate
            is Specific -> departureStatus.date
            else -> null
        }
        return when {
            // dateStatus is a mutable property, so Kotlin cannot smart-cast it after the null
            // check, which is why !! is used.
            dateStatus != null -> dateStatus!!
            defaultStatus.isDate() -> defaultStatus
            // For example, a Specific departure on day 10 with return enabled yields Specific on
            // day 17.
            isReturnEnabled && lastDate != null -> Specific(lastDate.plusDays(7))
            else -> Specific(defaultDate)
        }
    }

    fun forgetDateStatus() {
        dateStatus = null
    }

    fun forgetTimeOfStayStatusStatus() {
        timeOfStayStatus = null
    }

    companion object
}
