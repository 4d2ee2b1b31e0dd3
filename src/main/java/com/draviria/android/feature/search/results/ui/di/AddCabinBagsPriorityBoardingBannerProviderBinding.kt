/*
 * Lets the priority-boarding cabin-bags banner provider be resolved through the banner-provider
 * interface as well as its own class, so it joins collections requested by that interface.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.banner.provider.AddCabinBagsPriorityBoardingBannerProvider
import com.draviria.android.feature.search.results.ui.banner.provider.IBannerProvider
import org.koin.core.definition.BeanDefinition

internal object AddCabinBagsPriorityBoardingBannerProviderBinding : (BeanDefinition<AddCabinBagsPriorityBoardingBannerProvider>) -> Unit {
    override fun invoke(definition: BeanDefinition<AddCabinBagsPriorityBoardingBannerProvider>) {
        // Appending keeps any secondary types already set on the definition.
        definition.secondaryTypes += IBannerProvider::class
    }
}
