/*
 * Turns a collection of excluded country ids into a CountriesTag, storing whichever side of each
 * split is smaller, for countries and for airports alike. When no countries or all of them are
 * excluded, the shared DEFAULT tag is returned.
 */
package com.draviria.android.feature.search.filtertags.impl.domain

import com.draviria.android.feature.places.api.domain.model.Place
import com.draviria.android.feature.search.filtertags.api.di.ICountriesTagFactory
import com.draviria.android.feature.search.filtertags.api.domain.CountriesTag
import com.draviria.android.feature.search.travelparams.api.TravelFilters

internal class CountriesTagFactory : ICountriesTagFactory {

    companion object {
        /**
         * Both flags are off, and the stored lists are the default stopover selections from
         * TravelFilters.
         */
        val DEFAULT = CountriesTag.create(
            false,
            false,
            TravelFilters.Default.SELECTED_STOPOVER_AIRPORTS,
            TravelFilters.Default.SELECTED_STOPOVER_COUNTRIES
        )
    }

    override fun create(
        allAirports: Collection<Place.Station>,
        allCountryIds: Collection<String>,
        excludedCountryIds: Collection<String>
    ): CountriesTag {
        if (excludedCountryIds.size == allCountryIds.size || excludedCountryIds.isEmpty()) {
            return DEFAULT
        }

        // If more countries are excluded than kept, the kept ids are stored and the visa-free flag
        // is set; with 10 countries and 7 excluded, 3 ids are stored.
        val isVisaFreeSelected = excludedCountryIds.size > allCountryIds.size - excludedCountryIds.size
        val selectedCountryIds = if (isVisaFreeSelected) {
            allCountryIds.toMutableSet().apply { removeAll(excludedCountryIds) }.toList()
        } else {
            excludedCountryIds.toList()
        }

        val includedAirports = getIncludedAirports(allAirports, excludedCountryIds)
        // If included airports outnumber the rest, the airports outside that group are stored and
        // the flag is set; otherwise the included ids themselves are stored.
        val isOnlyAirportsSelected = includedAirports.size > allAirports.size - includedAirports.size
        val excludedAirports = if (isOnlyAirportsSelected) {
            allAirports.map { it.id }.toMutableSet().apply { removeAll(includedAirports) }.toList()
        } else {
            includedAirports
        }

        return CountriesTag.create(
            isOnlyAirportsSelected,
            isVisaFreeSelected,
            excludedAirports,
            selectedCountryIds
        )
    }

    /**
     * A station whose city or country is null counts as included, since null is never in the
     * excluded set.
     */
    private fun getIncludedAirports(
        allAirports: Collection<Place.Station>,
        excludedCountryIds: Collection<String>
    ): List<String> {
        val excluded = excludedCountryIds.toSet()
        return allAirports
            .filter { it.city?.country?.id !in excluded }
            .map { it.id }
    }
}
