/*
 * Mirrors the stopover-country filter as a tag while also carrying the stopover-airport list and
 * its exclude flag, because both sets of fields are written together. create reads all four values
 * from the filters, modify writes all four back, and reset restores both default lists with both
 * exclude flags off. Only the country list and the country exclude flag decide whether the tag is
 * selected or default.
 */
package com.draviria.android.feature.search.filtertags.api.domain

import com.draviria.android.feature.search.travelparams.api.TravelFilters
import com.draviria.android.feature.search.travelparams.api.TravelParams

class CountriesTag(
    override val isSelected: Boolean,
    val isDefaultSelected: Boolean,
    private val isAirportInverted: Boolean,
    val isCountryInverted: Boolean,
    private val selectedAirports: List<String>,
    val excludedCountries: List<String>
) : SearchTag(
    type = SearchTagType.COUNTRIES
) {

    override fun modify(travelParams: TravelParams): TravelParams =
        travelParams.copy(
            filters = travelParams.filters.copy(
                selectedStopoverAirports = selectedAirports,
                selectedStopoverAirportsExclude = isAirportInverted,
                selectedStopoverCountries = excludedCountries,
                selectedStopoverCountriesExclude = isCountryInverted
            )
        )

    override fun reset(travelParams: TravelParams): TravelParams =
        travelParams.copy(
            filters = travelParams.filters.copy(
                selectedStopoverAirports = TravelFilters.Default.SELECTED_STOPOVER_AIRPORTS,
                selectedStopoverAirportsExclude = false,
                selectedStopoverCountries = TravelFilters.Default.SELECTED_STOPOVER_COUNTRIES,
                selectedStopoverCountriesExclude = false
            )
        )

    override fun createNew(travelParams: TravelParams): CountriesTag = create(travelParams)

    companion object {

        fun create(travelParams: TravelParams) = create(
            isExcludeAirports = travelParams.filters.selectedStopoverAirportsExclude,
            isExcludeCountries = travelParams.filters.selectedStopoverCountriesExclude,
            selectedAirports = travelParams.filters.selectedStopoverAirports,
            excludedCountries = travelParams.filters.selectedStopoverCountries
        )

        // Null exclude flags become false in the stored fields, but isSelected receives the raw
        // country flag.
        fun create(
            isExcludeAirports: Boolean?,
            isExcludeCountries: Boolean?,
            selectedAirports: List<String>,
            excludedCountries: List<String>
        ) = CountriesTag(
            isSelected = isSelected(excludedCountries, isExcludeCountries),
            isDefaultSelected = excludedCountries == TravelFilters.Default.SELECTED_STOPOVER_COUNTRIES,
            isAirportInverted = isExcludeAirports ?: false,
            isCountryInverted = isExcludeCountries ?: false,
            selectedAirports = selectedAirports,
            excludedCountries = excludedCountries
        )

        // A null or true exclude flag counts as changed, because only false equals false. For
        // example, the default country list with null gives true, and with false gives false.
        fun isSelected(
            selectedCountries: List<String>,
            isExclude: Boolean?
        ): Boolean {
            val isCountryChanged = selectedCountries != TravelFilters.Default.SELECTED_STOPOVER_COUNTRIES
            val isExcludeChanged = isExclude != false
            return isCountryChanged || isExcludeChanged
        }
    }
}
