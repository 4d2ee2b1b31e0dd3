/*
 * Koin factory that returns a new PriceAlertBannerProvider on each call, with no scope lookups and
 * no parameters read.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.banner.provider.PriceAlertBannerProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PriceAlertBannerProviderFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return PriceAlertBannerProvider()
    }
}
