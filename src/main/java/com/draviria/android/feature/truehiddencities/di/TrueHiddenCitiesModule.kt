package com.draviria.android.feature.truehiddencities.di

import com.draviria.android.feature.truehiddencities.banner.TrueHiddenCitiesBannerConnector
import com.draviria.android.feature.truehiddencities.banner.TrueHiddenCitiesBannerEmitter
import com.draviria.android.feature.truehiddencities.banner.TrueHiddenCitiesBannerObserver
import com.draviria.android.feature.truehiddencities.banner.TrueHiddenCitiesBannerViewModel
import com.draviria.android.feature.truehiddencities.banner.TrueHiddenCitiesBannerVisualFactory
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * The true hidden cities banner of the itinerary detail: one connector carries the banner's learn
 * more clicks (its emitter side) to the detail screen (its observer side).
 */
val trueHiddenCitiesModule = module {
    viewModelOf(::TrueHiddenCitiesBannerViewModel)
    factoryOf(::TrueHiddenCitiesBannerVisualFactory)
    single { TrueHiddenCitiesBannerConnector() } binds arrayOf(TrueHiddenCitiesBannerEmitter::class, TrueHiddenCitiesBannerObserver::class)
}
