/*
 * Builds CountriesTag values from a set of excluded countries, measured against all known
 * countries and airports. The first create stores whichever side of each split is smaller and sets
 * the matching inverted flag. The second merges new exclusions into an existing tag, undoing its
 * inversion first, and then passes the result to the first.
 */
package com.draviria.android.search.travelresults.model.tag

import com.evtevia.skypicker.realm.RPlace

class CountriesTagFactory {

    fun create(
            allAirports: Collection<RPlace>,
            allCountries: Collection<String>,
            excludedCountries: Collection<String>
    ): CountriesTag {
        // Equal sizes short-circuit to the shared DEFAULT tag; the check compares counts only.
        if (excludedCountries.size == allCountries.size) return DEFAULT

        // Keep whichever side is smaller and mark the list as inverted when it holds the complement
        val isCountryInverted = excludedCountries.size > (allCountries.size - excludedCountries.size)
        val selectedFlightCountries = if (isCountryInverted) { allCountries.toSet().minus(excludedCountries).toList() } else
            excludedCountries.toList()

        val includedAirports = getIncludedAirports(allAirports, excludedCountries)
        // Airports are measured from the included side. With 8 airports and 6 of them in countries
        // that are not excluded, 6 > 2, so the 2 remaining airport IDs are stored with the flag
        // set.
        val isAirportInverted = includedAirports.size > (allAirports.size - includedAirports.size)
        val selectedAirports = if (isAirportInverted) allAirports.map { it.id }.toSet().minus(includedAirports).toList() else includedAirports

        return CountriesTag.create(
                isAirportInverted,
                isCountryInverted,
                selectedAirports,
                selectedFlightCountries
        )
    }

    fun create(
            allAirports: Collection<RPlace>,
            countriesTag: CountriesTag,
            excludedCountries: Collection<String>
    ): CountriesTag {
        val allAirportsCountries = allAirports
                .map { it.airport.city.country.id }
                .distinct()

        // A default tag holds no stored exclusions, so the new exclusions stand alone.
        val excludedCountriesNew = if (countriesTag.isDefaultSelected) {
            excludedCountries
        } else if (countriesTag.isCountryInverted) {
            // An inverted tag holds the kept countries, so subtracting them from every airport
            // country recovers the excluded ones before the new exclusions are added.
            allAirportsCountries.toSet().minus(countriesTag.excludedCountries).plus(excludedCountries)
        } else {
            countriesTag.excludedCountries.toSet().plus(excludedCountries)
        }

        // The distinct airport countries serve as the full set of countries, so a country with no
        // airport in allAirports is never counted.
        return create(allAirports, allAirportsCountries, excludedCountriesNew.toList())
    }

    private fun getIncludedAirports(railAirports: Collection<RPlace>, excludedCountries: Collection<String>): List<String> {
        return railAirports
                .filter { it.airport.city.country.id !in excludedCountries }
                .map { it.id }
    }

    companion object {

        /**
         * Built once from the default lists with both flags false, and returned by every call that
         * hits the equal-size check.
         */
        val DEFAULT = CountriesTag.create(
            false,
            false,
            TravelFilters.Default.SELECTED_STOPOVER_AIRPORTS,
            TravelFilters.Default.SELECTED_STOPOVER_COUNTRIES
        )
    }
}
