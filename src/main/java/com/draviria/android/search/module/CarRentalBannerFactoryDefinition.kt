/*
 * Gives Koin a new CarRentalBannerFactory each time this definition is invoked. It needs nothing
 * from the scope or from the definition parameters.
 */
package com.draviria.android.search.module

import com.draviria.android.search.travelresults.banner.model.CarRentalBannerFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CarRentalBannerFactoryDefinition : Function2<Scope, DefinitionParameters, CarRentalBannerFactory> {
    override fun invoke(scope: Scope, it: DefinitionParameters): CarRentalBannerFactory {
        return CarRentalBannerFactory()
    }
}
