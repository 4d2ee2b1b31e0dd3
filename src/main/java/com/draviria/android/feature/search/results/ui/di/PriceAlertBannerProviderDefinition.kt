/*
 * Koin definition option that registers PriceAlertBannerProvider under IBannerProvider as a
 * secondary type as well, so interface lookups can reach it.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.banner.provider.IBannerProvider
import com.draviria.android.feature.search.results.ui.banner.provider.PriceAlertBannerProvider

import org.koin.core.definition.BeanDefinition

private object PriceAlertBannerProviderDefinition : (BeanDefinition<PriceAlertBannerProvider>) -> Unit {
    override fun invoke(definition: BeanDefinition<PriceAlertBannerProvider>) {
        // += adds to the existing secondary types and leaves the ones already present.
        definition.secondaryTypes += IBannerProvider::class
    }
}
