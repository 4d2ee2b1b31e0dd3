/*
 * Holds the hidden-city paths shown by the wizard, plus country summaries computed once from them
 * when the object is built.
 */
package com.draviria.android.feature.truehiddencities.wizard

import java.io.Serializable

data class Places(val hiddenPaths: List<HiddenPath>) : Serializable {

    data class HiddenPath(
        val departureCity: String,
        val arrivalCity: String,
        val hiddenCity: String,
        val hiddenCountry: String,
        val flagCountryCode: String
    ) : Serializable

    private val hiddenCountries = hiddenPaths.map { it.hiddenCountry }.distinct()

    val isSingleHiddenCountry = hiddenCountries.size == 1

    /**
     * first() and last() throw on an empty list, so at least one path is required.
     */
    val first = hiddenPaths.first()

    val last = hiddenPaths.last()

    /**
     * Countries [A, B, A] become distinct [A, B], giving "A" here and "A, B" for allCountries.
     */
    val countriesWithoutLast = hiddenCountries.dropLast(1).joinToString()

    val allCountries = hiddenCountries.joinToString()
}
