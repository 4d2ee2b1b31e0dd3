/*
 * Builds the nomad banner visual from a NomadBanner's travel sectors. The trimmed sectors give the
 * listed place names, the first untrimmed sector's origin gives the continent, and device memory
 * picks the picture.
 */
package com.draviria.android.search.travelresults.banner.viewmodel

import android.content.res.Resources

import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.search.travelresults.banner.model.NomadBanner
import com.skypicker.main.R
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.extension.dropFirstAndLast

class NomadBannerVisualFactory(
    private val resources: Resources,
    private val deviceHelper: DeviceHelper,
    private val placesCache: PlacesCache
) {
    fun create(nomadBanner: NomadBanner): NomadBannerVisual {
        // The continent lookup below still reads the untrimmed sector list, so it can use a sector
        // that is absent here.
        val sectors = nomadBanner.travelParams.sectors.dropFirstAndLast()
        // Each sector contributes the name of its first origin place, and first() throws if a
        // sector has no items.
        val places = sectors.map { it.fromPlaces.items }.map { places -> places.first().name }
        // When the cache lacks the place or its continent, the content text is formatted with an
        // empty string.
        val continent = placesCache
            .getPlaceById(nomadBanner.travelParams.sectors.first().fromPlaces.items.first().id)
            ?.placeContinent?.name ?: ""

        // Places use joinToString's default separator, so names Paris and Rome become "Paris,
        // Rome".
        return NomadBannerVisual(
            pictureResId = if (deviceHelper.isLowRamDevice) {
                R.drawable.plane_and_money_low
            } else {
                R.drawable.plane_and_money
            },
            upperTitle = resources.getString(R.string.mobile_search_results_nomad_banner_header_travel_more),
            lowerTitle = resources.getString(R.string.mobile_search_results_nomad_banner_header_worry_less),
            content = resources.getString(R.string.mobile_search_results_nomad_banner_text_extend_your_trip, continent),
            places = places.joinToString()
        )
    }
}
