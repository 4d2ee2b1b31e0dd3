/*
 * Declares a factory that builds one CountriesTag from station places, every known country id and
 * the country ids to leave out.
 */
package com.draviria.android.feature.search.filtertags.api.di

import com.draviria.android.feature.places.api.domain.model.Place
import com.draviria.android.feature.search.filtertags.api.domain.CountriesTag

interface ICountriesTagFactory {
    fun create(
        allAirports: Collection<Place.Station>,
        allCountryIds: Collection<String>,
        excludedCountryIds: Collection<String>
    ): CountriesTag
}
