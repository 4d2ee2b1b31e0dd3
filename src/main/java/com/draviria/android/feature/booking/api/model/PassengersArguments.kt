/*
 * Serializable passenger input that by default holds a single blank adult Passenger and an empty
 * contact email.
 */
package com.draviria.android.feature.booking.api.model

import java.io.Serializable

data class PassengersArguments(
    val passengers: List<Passenger> = listOf(Passenger()),
    val contactEmail: String = "",
) : Serializable {
    /**
     * Category and bookability category are separate AgeCategory values, both Adult by default.
     */
    data class Passenger(
        val firstName: String = "",
        val lastName: String = "",
        val category: AgeCategory = AgeCategory.Adult,
        val bookabilityCategory: AgeCategory = AgeCategory.Adult
    ) : Serializable
}
