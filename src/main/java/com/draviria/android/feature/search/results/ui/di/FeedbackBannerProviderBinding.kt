/*
 * Marks the feedback banner provider's Koin definition as also providing the banner-provider
 * interface, so it is returned when all implementations of that interface are requested.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.banner.provider.FeedbackBannerProvider
import com.draviria.android.feature.search.results.ui.banner.provider.IBannerProvider
import org.koin.core.definition.BeanDefinition

internal object FeedbackBannerProviderBinding : (BeanDefinition<FeedbackBannerProvider>) -> Unit {
    override fun invoke(definition: BeanDefinition<FeedbackBannerProvider>) {
        definition.secondaryTypes += IBannerProvider::class
    }
}
