/*
 * Turns the countries picker state and its filtered stopover countries into row visuals. Each
 * country gets a flag bitmap and a name and region label with the filter query highlighted. It is
 * marked selected when its id is in the state's selected set, and every row but the last gets a
 * divider. The loading flag is copied straight from the state.
 */
package com.draviria.android.search.picker.viewmodel

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.util.extension.highlightPattern
import com.draviria.android.utils.formatCountryFlagUrl
import com.skypicker.main.R
import com.evtevia.skypicker.realm.RCountry

class CountryItemVisualFactory(
        private val resources: ResourcesHelper
) {

    /**
     * Only the filtered list produces rows; its size and each index feed the divider rule.
     */
    fun createCountriesVisual(
            state: CountriesTagPickerViewModel.State,
            filteredOnRouteStopoverCountries: List<RCountry>,
            allCountries: List<RCountry>,
    ): CountriesVisual {
        return CountriesVisual(
                filteredOnRouteStopoverCountries
                        .mapIndexed { index, stopoverCountry ->
                            countryItemVisual(
                                stopoverCountry,
                                filteredOnRouteStopoverCountries.size,
                                index,
                                state.stopoverCountriesFilterQuery,
                                state.selectedCountries
                            )

                        }, state.isLoading)
    }

    fun countryItemVisual(
            rCountry: RCountry,
            countriesCount: Int,
            index: Int,
            filterQuery: String,
            selectedStopoverCountries: Set<String>
    ): CountryItemVisual {
        val url = formatCountryFlagUrl(rCountry.id, true)
        val fallbackUrl = formatCountryFlagUrl("", true)
        // Falls back to the generic flag when the country's own flag isn't available
        val flag = resources.getBitmap(url) ?: resources.getBitmap(fallbackUrl)
        val labelTextColor = resources.getColor(R.color.orbit_product_normal)
        val primaryTextColor = resources.getColor(R.color.orbit_text_primary)
        // A missing region or country name falls back to the country id.
        val region = rCountry.region.name ?: rCountry.id
        val country = rCountry.name ?: rCountry.id
        // Query matches are tinted with the product color, while the row's own label color is the
        // primary text color.
        val labelText = country.highlightPattern(filterQuery) { color(labelTextColor) }
        // An empty region gives empty sublabel text and hides the sublabel.
        val subLabelText = if (region.isNotEmpty()) {
            region.highlightPattern(filterQuery) { color(labelTextColor) }
        } else ""
        // Divider example: with 3 rows, indexes 0 and 1 get a divider and index 2 does not.
        return CountryItemVisual(
            id = rCountry.id,
            flagImage = flag,
            isSelected = rCountry.id in selectedStopoverCountries,
            labelTextColor = primaryTextColor,
            labelText = labelText,
            subLabelVisibility = region.isNotEmpty(),
            subLabelText = subLabelText,
            dividerVisibility = index < countriesCount - 1
        )
    }
}
