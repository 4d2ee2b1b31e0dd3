package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.banner.provider.TravelTipBannerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs nothing from the scope, and any passed parameters are ignored.
 */
internal val travelTipBannerProviderDefinition: Scope.(ParametersHolder) -> TravelTipBannerProvider = {
    TravelTipBannerProvider()
}
