/*
 * Creates a TravelTipBannerFactory for Koin using the UnitsHelper resolved from the scope.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.travelresults.banner.model.TravelTipBannerFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TravelTipBannerFactoryProvider : Function2<Scope, DefinitionParameters, TravelTipBannerFactory> {

    /**
     * The parameters are ignored, and TravelResultsBannerFactoryProvider resolves this factory's
     * output from the scope.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): TravelTipBannerFactory =
        TravelTipBannerFactory(scope.get<UnitsHelper>())
}
