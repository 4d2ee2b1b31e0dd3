/*
 * Adds the banner-provider interface as a secondary type of the old cabin-bags provider's Koin
 * definition, which makes it visible to lookups by that interface, such as getAll.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.banner.provider.AddCabinBagsOldBannerProvider
import com.draviria.android.feature.search.results.ui.banner.provider.IBannerProvider
import org.koin.core.definition.BeanDefinition

internal object AddCabinBagsOldBannerProviderBinding : (BeanDefinition<AddCabinBagsOldBannerProvider>) -> Unit {
    override fun invoke(definition: BeanDefinition<AddCabinBagsOldBannerProvider>) {
        definition.secondaryTypes += IBannerProvider::class
    }
}
