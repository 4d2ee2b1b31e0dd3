/*
 * Koin definition that builds a BannersEngine from three scope lookups: feature config, the
 * pre-booking config repository and the coroutine dispatchers, fetched each time invoke runs,
 * while the passed parameters are ignored.
 */
package com.draviria.android.booking.module

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.booking.engine.BannersEngine
import com.draviria.android.booking.repository.PreBookingConfigRepository
import com.draviria.android.core.helper.FeatureConfig
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object BannersEngineDefinition : (Scope, DefinitionParameters) -> BannersEngine {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = BannersEngine(
        scope.get<FeatureConfig>(),
        scope.get<PreBookingConfigRepository>(),
        scope.get<Dispatchers>()
    )
}
