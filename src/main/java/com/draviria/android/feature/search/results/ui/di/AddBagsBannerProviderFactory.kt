/*
 * Koin factory that returns a new AddBagsBannerProvider on each call, without reading the scope or
 * any passed parameters.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.banner.provider.AddBagsBannerProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AddBagsBannerProviderFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return AddBagsBannerProvider()
    }
}
