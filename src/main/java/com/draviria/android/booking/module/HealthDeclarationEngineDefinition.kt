/*
 * Koin definition that builds a HealthDeclarationEngine from the pre-booking config repository,
 * feature config and dispatchers, all fetched from the scope.
 */
package com.draviria.android.booking.module

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.booking.engine.HealthDeclarationEngine
import com.draviria.android.booking.repository.PreBookingConfigRepository
import com.draviria.android.core.helper.FeatureConfig
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object HealthDeclarationEngineDefinition : (Scope, DefinitionParameters) -> HealthDeclarationEngine {

    /**
     * The order differs from BannersEngineDefinition, with the repository placed before
     * FeatureConfig, because these arguments are positional and must follow this constructor.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = HealthDeclarationEngine(
        scope.get<PreBookingConfigRepository>(),
        scope.get<FeatureConfig>(),
        scope.get<Dispatchers>()
    )
}
