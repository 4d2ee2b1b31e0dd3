/*
 * Constructs RiskifiedHelper for Koin from the scope's Application, PreferencesHelper,
 * RemoteConfig and FeatureConfig, passed by position in that order. Parameters given at resolution
 * are not read, so the result depends only on those four registrations.
 */
package com.draviria.android.booking.module

import android.app.Application
import com.draviria.android.booking.helper.RiskifiedHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.RemoteConfig
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object RiskifiedHelperDefinition
    : (Scope, DefinitionParameters) -> RiskifiedHelper {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = RiskifiedHelper(
        scope.get<Application>(),
        scope.get<PreferencesHelper>(),
        scope.get<RemoteConfig>(),
        scope.get<FeatureConfig>(),
    )
}
