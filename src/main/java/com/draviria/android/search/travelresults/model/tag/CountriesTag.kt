/*
 * Models the stopover-country exclusion filter as a search tag that also carries the
 * stopover-airport list, because CountriesTagFactory derives both from one set of excluded
 * countries. Each list comes with an inverted flag that tells whether it holds the complement.
 * modify writes all four filter fields at once, and reset restores both default lists with both
 * flags false. Selection depends only on the country list and its flag, and the airport fields are
 * carried along unchanged.
 */
package com.draviria.android.search.travelresults.model.tag

import com.draviria.android.search.extension.isNotEmptyOrNull
import com.draviria.android.search.travelform.model.TravelParams
import com.skypicker.main.R

class CountriesTag(
        private val isSelected: Boolean,
        val isDefaultSelected: Boolean,
        val isAirportInverted: Boolean,
        val isCountryInverted: Boolean,
        val selectedAirports: List<String>,
        val excludedCountries: List<String>
) : SearchTag(SearchTagType.COUNTRIES, R.string.mobile_search_tags_excluded_countries) {

    override fun isSelected(): Boolean = isSelected

    /**
     * Empty lists are written as empty, not null. The airport fields overwrite whatever values the
     * params held for stopover airports.
     */
    override fun modify(travelParams: TravelParams): TravelParams {
        return travelParams.copy(filters = travelParams.filters.copy(
                selectedStopoverAirports = selectedAirports,
                selectedStopoverAirportsExclude = isAirportInverted,
                selectedStopoverCountries = excludedCountries,
                selectedStopoverCountriesExclude = isCountryInverted)
        )
    }

    override fun reset(travelParams: TravelParams): TravelParams {
        return travelParams.copy(filters = travelParams.filters.copy(
                selectedStopoverAirports = TravelFilters.Default.SELECTED_STOPOVER_AIRPORTS,
                selectedStopoverAirportsExclude = false,
                selectedStopoverCountries = TravelFilters.Default.SELECTED_STOPOVER_COUNTRIES,
                selectedStopoverCountriesExclude = false)
        )
    }

    override fun createNew(travelParams: TravelParams) = create(travelParams)

    /**
     * The airport fields are ignored here, so params that change only the stopover airports still
     * give false.
     */
    override fun shouldBeSelected(travelParams: TravelParams) = isSelected(
            travelParams.filters.selectedStopoverCountries,
            travelParams.filters.selectedStopoverCountriesExclude
    )

    companion object {

        fun create(travelParams: TravelParams): CountriesTag {
            return create(
                    travelParams.filters.selectedStopoverAirportsExclude,
                    travelParams.filters.selectedStopoverCountriesExclude,
                    travelParams.filters.selectedStopoverAirports,
                    travelParams.filters.selectedStopoverCountries
            )
        }

        // The parameter order differs from the constructor's. isSelected and isDefaultSelected see
        // the raw nullable country list, before the empty-list substitution.
        fun create(
                isAirportInverted: Boolean?,
                isCountryInverted: Boolean?,
                selectedAirports: List<String>?,
                excludedCountries: List<String>?
        ): CountriesTag {
            return CountriesTag(
                    isSelected(excludedCountries, isCountryInverted),
                    excludedCountries == TravelFilters.Default.SELECTED_STOPOVER_COUNTRIES,
                    isAirportInverted ?: false,
                    isCountryInverted ?: false,
                    selectedAirports ?: emptyList(),
                    excludedCountries ?: emptyList()
            )
        }

        // True when the country list passes isNotEmptyOrNull or when the inverted flag is true or
        // null.
        fun isSelected(excludedCountries: List<String>?, isCountryInverted: Boolean?) = excludedCountries.isNotEmptyOrNull() ||
                isCountryInverted != false
    }
}
