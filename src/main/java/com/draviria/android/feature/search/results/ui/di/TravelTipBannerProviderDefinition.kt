/*
 * Provides the TravelTipBannerProvider binding pieces: an option that adds IBannerProvider as a
 * secondary type and a factory that returns a new provider without using the scope or parameters.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.banner.provider.IBannerProvider
import com.draviria.android.feature.search.results.ui.banner.provider.TravelTipBannerProvider

import org.koin.core.definition.BeanDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object TravelTipBannerProviderDefinition : (BeanDefinition<TravelTipBannerProvider>) -> Unit {
    override fun invoke(definition: BeanDefinition<TravelTipBannerProvider>) {
        // += appends IBannerProvider, so other secondary types already on the definition remain.
        definition.secondaryTypes += IBannerProvider::class
    }
}

/**
 * Internal Scope-receiver factory: it resolves nothing and ignores its ParametersHolder, so each
 * call returns a fresh provider.
 */
internal val travelTipBannerProviderDefinition: Scope.(ParametersHolder) -> TravelTipBannerProvider = {
    TravelTipBannerProvider()
}
