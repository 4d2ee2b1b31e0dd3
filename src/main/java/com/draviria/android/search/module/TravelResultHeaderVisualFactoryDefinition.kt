/*
 * Assembles a TravelResultHeaderVisualFactory from AbTestConfig, a Clock, ResourcesHelper,
 * TravelVisualFactory and UnitsHelper, each resolved from the requesting Koin scope.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.AbTestConfig
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.travelform.viewmodel.TravelVisualFactory
import com.draviria.android.search.travelresults.viewmodel.TravelResultHeaderVisualFactory
import com.draviria.android.search.utils.Clock
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TravelResultHeaderVisualFactoryDefinition : Function2<Scope, DefinitionParameters, TravelResultHeaderVisualFactory> {

    /**
     * Because the Clock comes from the scope, the header factory receives whichever Clock is bound
     * there. Parameters are ignored, and lookups run in argument order, so the first missing type
     * throws.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        TravelResultHeaderVisualFactory(scope.get<AbTestConfig>(), scope.get<Clock>(), scope.get<ResourcesHelper>(), scope.get<TravelVisualFactory>(), scope.get<UnitsHelper>())
}
