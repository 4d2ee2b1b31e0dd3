/*
 * Turns a CarRentalBanner into a CarRentalBannerVisual by resolving string resources and the
 * banner drawable through the injected ResourcesHelper.
 */
package com.draviria.android.search.travelresults.banner.viewmodel

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.travelresults.banner.model.CarRentalBanner
import com.skypicker.main.R

class CarRentalBannerVisualFactory(
    private val resources: ResourcesHelper
) {
    /**
     * Only two fields depend on the banner: the car rental title and the price promotion both
     * format banner.cityName into their resource string. Every other text and the image are the
     * same for every banner, so two banners with the same city give equal visuals.
     */
    fun create(banner: CarRentalBanner): CarRentalBannerVisual = CarRentalBannerVisual(
        title = resources.getString(R.string.mobile_search_results_no_results_header),
        textCarRental = resources.getString(R.string.mobile_search_results_no_results_text_car_rental),

        carRentalTitle = resources.getString(
            R.string.mobile_search_results_no_results_car_rental_title,
            banner.cityName
        ),
        carRentalSubtitle = resources.getString(R.string.mobile_search_results_no_results_car_rental_subtitle),
        carRentalLocationsPromotion = resources.getString(R.string.mobile_search_results_no_results_car_rental_locations_promotion),
        carRentalPricePromotion = resources.getString(
            R.string.mobile_search_results_no_results_car_rental_price_promotion,
            banner.cityName
        ),
        carRentalButtonTitle = resources.getString(R.string.mobile_search_results_no_results_car_rental_button_title),
        image = resources.getDrawable(R.drawable.search_rental_car)
    )
}
