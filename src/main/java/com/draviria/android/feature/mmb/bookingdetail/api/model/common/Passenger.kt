/*
 * Describes one passenger of a booking, with optional name, nationality, travel document and
 * insurance plan, and a flag marking the contact passenger.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.common

import org.joda.time.LocalDate

data class Passenger(
    val id: Int,
    val birthday: LocalDate,
    val category: Category,
    val axaInsurance: InsurancePlan?,
    val firstName: String?,
    val lastName: String?,
    val title: Title,
    val nationality: String?,
    val travelDocument: TravelDocument?,
    val isContactPassenger: Boolean
) {

    enum class Title {
        Mr, Ms, Unknown
    }

    enum class Category {
        Adult, Infant, Unknown
    }
}
