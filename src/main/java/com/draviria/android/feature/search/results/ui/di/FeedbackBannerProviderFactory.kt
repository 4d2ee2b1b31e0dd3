/*
 * Koin factory that creates a FeedbackBannerProvider with an AbTestConfig resolved from the scope
 * and ignores the parameters holder.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.banner.provider.FeedbackBannerProvider
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FeedbackBannerProviderFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Creation throws when AbTestConfig is not resolvable in this scope.
        return FeedbackBannerProvider(
            abTestConfig = scope.get<AbTestConfig>()
        )
    }
}
