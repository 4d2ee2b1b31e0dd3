/*
 * Builds a FareLockConfigRepository for Koin from five collaborators taken from the given scope:
 * remote and feature configuration, the app instance repository, the attribution engine and the
 * A/B test config.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.ancillaries.farelock.order.impl.remoteconfig.FareLockConfigRepository
import com.draviria.android.feature.attribution.api.domain.IAttributionEngine
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig
import com.draviria.android.shared.remoteconfig.domain.RemoteConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FareLockConfigRepositoryFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * Each dependency is looked up when invoke runs, in argument order, and the first missing
     * definition throws before any repository exists. Caller parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = FareLockConfigRepository(
        remoteConfig = scope.get<RemoteConfig>(),
        featureConfig = scope.get<FeatureConfig>(),
        appInstanceRepository = scope.get<IAppInstanceRepository>(),
        attributionEngine = scope.get<IAttributionEngine>(),
        abTestConfig = scope.get<AbTestConfig>(),
    )
}
