/*
 * Passes banner data to the widget's view model. A null value is ignored, so the previously set
 * data and visual stay in place.
 */
@file:JvmName("TrueHiddenCitiesBannerViewModelKt")

package com.draviria.android.feature.truehiddencities.banner

import com.draviria.android.feature.truehiddencities.contract.TrueHiddenCitiesData

fun bindTrueHiddenCitiesBannerData(
    bannerWidget: TrueHiddenCitiesBannerWidget,
    trueHiddenCitiesData: TrueHiddenCitiesData?
) {
    val viewModel = bannerWidget.viewModel
    trueHiddenCitiesData?.also { data ->
        viewModel.setTrueHiddenCitiesBannerData(data)
    }
}
