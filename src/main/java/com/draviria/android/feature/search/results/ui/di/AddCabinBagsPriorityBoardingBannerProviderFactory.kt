/*
 * Koin factory that builds an AddCabinBagsPriorityBoardingBannerProvider with an AbTestConfig
 * taken from the calling scope. Any parameters handed in are not read.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.banner.provider.AddCabinBagsPriorityBoardingBannerProvider
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AddCabinBagsPriorityBoardingBannerProviderFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Fails at creation time if the scope has no AbTestConfig binding, because Koin's get does
        // not return null.
        return AddCabinBagsPriorityBoardingBannerProvider(
            abTestConfig = scope.get<AbTestConfig>()
        )
    }
}
