/*
 * Holds the passengers and the contact email for the passengers step. The defaults give one adult
 * with blank names, insurance NOT_SELECTED and zero bags. The derived lists filter by age category
 * and keep the input order.
 */
package com.draviria.android.booking.model.logic.steps

import com.draviria.android.booking.model.logic.AgeCategory
import com.draviria.android.insurance.model.logic.InsuranceType
import com.draviria.mobile.util.model.JsonObject

data class PassengersArguments(
    val passengers: List<Passenger> = listOf(Passenger()),
    val contactEmail: String = ""
) : JsonObject() {

    data class Passenger(
        val firstName: String = "",
        val middleName: String = "",
        val lastName: String = "",
        val category: AgeCategory = AgeCategory.ADULT,
        val insurance: InsuranceType = InsuranceType.NOT_SELECTED,
        val checkedBagsCount: Int = 0,
        val cabinBagsCount: Int = 0
    ) : JsonObject()

    /**
     * The list is recomputed on every read and is empty when no passenger has this category.
     */
    val infants: List<Passenger>
        get() = passengers.filter {
            it.category == AgeCategory.INFANT
        }

    val children: List<Passenger>
        get() = passengers.filter {
            it.category == AgeCategory.CHILD
        }

    @Suppress("unused")
    val adults: List<Passenger>
        get() = passengers.filter {
            it.category == AgeCategory.ADULT
        }
}
