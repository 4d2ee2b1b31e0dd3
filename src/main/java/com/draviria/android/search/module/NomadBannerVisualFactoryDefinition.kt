/*
 * Koin definition for NomadBannerVisualFactory, which depends on the Android Resources, a
 * DeviceHelper and a PlacesCache, all three looked up in the scope given to invoke.
 */
package com.draviria.android.search.module

import android.content.res.Resources
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.search.travelresults.banner.viewmodel.NomadBannerVisualFactory
import com.evtevia.skypicker.cache.PlacesCache
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object NomadBannerVisualFactoryDefinition :
    Function2<Scope, DefinitionParameters, NomadBannerVisualFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NomadBannerVisualFactory {
        // Arguments are positional in constructor order, and the parameters are unused.
        return NomadBannerVisualFactory(
            scope.get<Resources>(),
            scope.get<DeviceHelper>(),
            scope.get<PlacesCache>()
        )
    }
}
