/*
 * Country rows for the picker plus a loading flag, true by default.
 */
package com.draviria.android.search.picker.viewmodel

class CountriesVisual(
    val countryItemsVisual: List<CountryItemVisual> = emptyList(),
    val isLoading: Boolean = true
)
