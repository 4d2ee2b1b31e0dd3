/*
 * Builds the search screen's upper banner by choosing a drawable for each banner visual from the
 * winter-campaign flag and the device's low-RAM state, then pairing the people image with a list
 * of pager items. Hotel and car items appear only when their feature flags are on and are created
 * once per factory through lazy properties, while the plane item is rebuilt on every call.
 */
package com.draviria.android.search.searchfragment.viewmodel

import androidx.annotation.DrawableRes
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R

class UpperBannerVisualFactory(
        private val resources: ResourcesHelper,
        private val deviceHelper: DeviceHelper,
        private val featureConfig: FeatureConfig
) {

    @Suppress("MemberVisibilityCanBePrivate")
    enum class BannerVisual constructor(
            @param:DrawableRes @field:DrawableRes val imageRes: Int,
            @param:DrawableRes @field:DrawableRes val imageResLow: Int,
            @param:DrawableRes @field:DrawableRes val winterImageRes: Int,
            @param:DrawableRes @field:DrawableRes val winterImageResLow: Int,
            val position: Int) {
        PEOPLE(
                R.drawable.search_people,
                R.drawable.search_people,
                R.drawable.search_people_winter,
                R.drawable.search_people_winter_low,
                -1
        ),
        PLANE(
                R.drawable.search_plane,
                R.drawable.search_plane_low,
                R.drawable.search_plane_winter,
                R.drawable.search_plane_winter_low,
                0
        ),
        HOTEL(
                R.drawable.search_hotel,
                R.drawable.search_hotel_low,
                R.drawable.search_hotel_winter,
                R.drawable.search_hotel_winter_low,
                1
        ),
        CAR(
                R.drawable.search_car,
                R.drawable.search_car_low,
                R.drawable.search_car_winter,
                R.drawable.search_car_winter_low,
                2
        )
    }

    /**
     * Lazy, so the hotels flag is read only on first access and the result, item or null, is kept
     * for the factory's lifetime.
     */
    private val hotelsBanner: ClassicBannerVisualItem? by lazy {
        if (featureConfig.isNativeHotelsEnabled) getClassicBannerVisualItem(BannerVisual.HOTEL) else null
    }

    private val carsBanner: ClassicBannerVisualItem? by lazy {
        if (featureConfig.isRentalCarsEnabled) getClassicBannerVisualItem(BannerVisual.CAR) else null
    }

    fun getDefaultUpperBanner(): ClassicBannerVisual {
        return ClassicBannerVisual(
                getImageRes(BannerVisual.PEOPLE),
                listOfNotNull(
                        getClassicBannerVisualItem(BannerVisual.PLANE),
                        hotelsBanner,
                        carsBanner
                ),
                resources.getDimensionPixelSize(R.dimen.search_image_view_height_phone),
                resources.getDimensionPixelSize(R.dimen.search_image_view_height_tablet)
        )
    }

    fun getClassicBannerVisualItemForPosition(position: Int): ClassicBannerVisualItem {
        // Position 0 gives PLANE, 1 HOTEL, 2 CAR and -1 PEOPLE; any other value throws.
        val bannerVisual = BannerVisual.values().firstOrNull { it.position == position }
                ?: throw IllegalAccessException("Unknown position send to getClassicBannerVisualItemForPosition(): $position")

        return getClassicBannerVisualItem(bannerVisual)
    }

    private fun getClassicBannerVisualItem(imageVisual: BannerVisual) =
            ClassicBannerVisualItem(getImageRes(imageVisual))

    /**
     * Winter branches come first, so the campaign flag outranks memory: winter on with low RAM
     * gives search_plane_winter_low for PLANE, winter off with low RAM gives search_plane_low.
     */
    private fun getImageRes(imageVisual: BannerVisual) = when {
        featureConfig.isSearchWinterCampaignEnabled && deviceHelper.isLowRamDevice -> imageVisual.winterImageResLow
        featureConfig.isSearchWinterCampaignEnabled -> imageVisual.winterImageRes
        deviceHelper.isLowRamDevice -> imageVisual.imageResLow
        else -> imageVisual.imageRes
    }
}
