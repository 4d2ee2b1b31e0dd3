@file:JvmName("TrueHiddenCitiesBannerViewModelKt")

package com.draviria.android.feature.truehiddencities.banner

import com.draviria.android.feature.truehiddencities.contract.TrueHiddenCitiesData

fun bindTrueHiddenCitiesBannerData(
    trueHiddenCitiesBannerViewModel: TrueHiddenCitiesBannerWidget,
    trueHiddenCitiesData: TrueHiddenCitiesData?
) {
    val viewModel = trueHiddenCitiesBannerViewModel.viewModel
    // Null input keeps the previously bound data instead of clearing the banner.
    trueHiddenCitiesData?.also { data ->
        viewModel.setTrueHiddenCitiesBannerData(data)
    }
}
