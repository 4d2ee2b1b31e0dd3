/*
 * Creates the banners factory from every definition that the scope can resolve for the element
 * type of its provider list, including definitions that add that type as a secondary type.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.banner.provider.BannersFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BannersFactoryDefinition : (Scope, ParametersHolder) -> BannersFactory {
    override fun invoke(scope: Scope, params: ParametersHolder) = BannersFactory(
        bannerProviders = scope.getAll()
    )
}
