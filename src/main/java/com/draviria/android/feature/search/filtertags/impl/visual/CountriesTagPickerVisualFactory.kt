/*
 * Builds the visual model for the stopover countries tag picker from its view model state. create
 * sets the query-driven fields and delegates the rows to getCountryItemVisuals, which keeps the
 * filtered list's order and builds each row through createCountryItemVisual. Each row loads a flag
 * bitmap through ResourcesHelper, trying the country's own URL first and then a fallback.
 */
package com.draviria.android.feature.search.filtertags.impl.visual

import com.draviria.android.feature.places.api.domain.model.Place
import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.feature.search.filtertags.impl.viewmodel.CountriesTagPickerViewModel
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.utils.formatCountryFlagUrl
import com.draviria.android.shared.utils.WebUtils

class CountriesTagPickerVisualFactory(
    private val resources: ResourcesHelper,
) {

    fun create(state: CountriesTagPickerViewModel.State): CountriesTagPickerViewModel.CountriesVisual {
        // The clear button is visible only while a query is typed. The selection counts as empty
        // when no country is selected.
        return CountriesTagPickerViewModel.CountriesVisual(
            countryItemVisuals = getCountryItemVisuals(state),
            isLoading = state.isLoading,
            excludedCountriesInfo = getExcludedCountriesInfo(),
            isClearButtonVisible = state.stopoverCountriesFilterQuery.isNotEmpty(),
            searchText = state.stopoverCountriesFilterQuery,
            isSelectionEmpty = state.selectedCountryIds.isEmpty(),
        )
    }

    fun createCountryItemVisual(
        country: Place.Country,
        groupSize: Int,
        positionInGroup: Int,
        selectedStopoverCountries: Set<String>
    ): CountryItemVisual {
        // Both flag URLs are built on every call; the fallback bitmap is fetched only when the
        // country's own lookup returns null, and flagImage stays null if both do.
        val flagUrl = country.id.formatCountryFlagUrl(showUnknownPlaceholder = true)
        val fallbackFlagUrl = "".formatCountryFlagUrl(showUnknownPlaceholder = true)
        return CountryItemVisual(
            id = country.id,
            isSelected = selectedStopoverCountries.contains(country.id),
            labelText = country.name,
            subLabelText = getCountryRegionName(country),
            isDividerVisible = positionInGroup < groupSize - 1,
            subLabelVisibility = getCountryRegionName(country).isNotEmpty(),
            flagImage = resources.getBitmap(flagUrl)
                ?: resources.getBitmap(fallbackFlagUrl),
        )
    }

    private fun getCountryRegionName(country: Place.Country): String {
        // A country without a region uses its id as sub-label, so the sub-label is hidden only
        // when that name or id is empty.
        return country.region?.name ?: country.id
    }

    private fun getCountryItemVisuals(state: CountriesTagPickerViewModel.State): List<CountryItemVisual> {
        // Unlike the carrier factory, no sorting is applied; with 4 filtered countries, the row at
        // index 3 is the only one without a divider.
        return state.filteredOnRouteStopoverCountries.mapIndexed { index, country ->
            createCountryItemVisual(
                country = country,
                groupSize = state.filteredOnRouteStopoverCountries.size,
                positionInGroup = index,
                selectedStopoverCountries = state.selectedCountryIds
            )
        }
    }

    private fun getExcludedCountriesInfo(): CharSequence {
        return WebUtils.formatHtml(
            resources.getString(R.string.mobile_search_tags_excluded_countries_info),
        )
    }
}
