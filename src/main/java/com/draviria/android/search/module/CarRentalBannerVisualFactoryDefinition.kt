/*
 * Koin definition producing a CarRentalBannerVisualFactory whose only dependency, a
 * ResourcesHelper, comes from the scope passed to invoke.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.travelresults.banner.viewmodel.CarRentalBannerVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CarRentalBannerVisualFactoryDefinition :
    Function2<Scope, DefinitionParameters, CarRentalBannerVisualFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CarRentalBannerVisualFactory {
        // A new factory is returned on each call, and the parameters are ignored.
        return CarRentalBannerVisualFactory(scope.get<ResourcesHelper>())
    }
}
