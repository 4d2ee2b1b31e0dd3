/*
 * Supplies Koin with a TravelRequestsFactory built from the feature config, locales helper and
 * units helper found in the scope.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.travelform.network.request.TravelRequestsFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TravelRequestsFactoryProvider : Function2<Scope, DefinitionParameters, TravelRequestsFactory> {

    /**
     * All three are looked up when invoke runs, in constructor order, and a missing definition for
     * any of them makes resolution fail.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): TravelRequestsFactory =
        TravelRequestsFactory(scope.get<FeatureConfig>(), scope.get<LocalesHelper>(), scope.get<UnitsHelper>())
}
