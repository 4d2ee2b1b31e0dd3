/*
 * Holds a flight search as one serializable value: trip type, cabin, places, departure and return
 * dates, length of stay, and passenger and bag counts. Negative counts and day offsets are
 * rejected when the value is built.
 */
package com.draviria.mobile.events.search

import com.draviria.mobile.events.common.CabinClass
import com.draviria.mobile.events.common.TripType
import com.draviria.mobile.events.common.serialization.LocalDateSerializer
import java.time.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class SearchForm(
    val tripType: TripType,
    val cabinClass: CabinClass?,
    val mixedClasses: MixedClasses,
    val fromPlaces: List<String>,
    val toPlaces: List<String>,

    val departureDateType: DateType,
    @Serializable(with = LocalDateSerializer::class)
    val departureStartDate: LocalDate?,
    val daysFromDepartureStartDate: Int?,

    val returnDateType: DateType?,
    @Serializable(with = LocalDateSerializer::class)
    val returnStartDate: LocalDate?,
    val daysFromReturnStartDate: Int?,

    val timeOfStayMin: Int?,
    val timeOfStayMax: Int?,

    val adultCount: Int,
    val childrenCount: Int,
    val infantCount: Int,

    val cabinBagCount: Int,
    val checkedBagCount: Int,
) {
    /**
     * These checks run on every construction, including copy, and throw IllegalStateException when
     * they fail.
     */
    init {
        // Null means no day offset was given, and zero is allowed.
        check(daysFromDepartureStartDate == null || daysFromDepartureStartDate >= 0)
        check(daysFromReturnStartDate == null || daysFromReturnStartDate >= 0)

        // At least one adult is required, while children and infants may be zero.
        check(adultCount >= 1)
        check(childrenCount >= 0)
        check(infantCount >= 0)

        check(cabinBagCount >= 0)
        check(checkedBagCount >= 0)
    }
}
