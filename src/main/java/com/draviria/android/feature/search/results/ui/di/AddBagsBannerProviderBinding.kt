/*
 * Registers the add-bags banner provider's Koin definition under the banner-provider interface as
 * well, so a request for every provider of that interface also returns it.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.banner.provider.AddBagsBannerProvider
import com.draviria.android.feature.search.results.ui.banner.provider.IBannerProvider
import org.koin.core.definition.BeanDefinition

internal object AddBagsBannerProviderBinding : (BeanDefinition<AddBagsBannerProvider>) -> Unit {
    override fun invoke(definition: BeanDefinition<AddBagsBannerProvider>) {
        definition.secondaryTypes += IBannerProvider::class
    }
}
