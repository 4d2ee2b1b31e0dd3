/*
 * Adds the banner-provider interface to the secondary types of the nomad banner provider's
 * definition, so lookups by that interface, including getAll, resolve it.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.banner.provider.IBannerProvider
import com.draviria.android.feature.search.results.ui.banner.provider.NomadBannerProvider
import org.koin.core.definition.BeanDefinition

internal object NomadBannerProviderBinding : (BeanDefinition<NomadBannerProvider>) -> Unit {
    override fun invoke(definition: BeanDefinition<NomadBannerProvider>) {
        definition.secondaryTypes += IBannerProvider::class
    }
}
