/*
 * Assembles a ResultDetailVisualFactory for Koin from ResourcesHelper, UnitsHelper, FeatureConfig
 * and a RestrictionsVisualFactory, all taken from the requesting scope.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.traveldetail.viewmodel.ResultDetailVisualFactory
import com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsVisualFactory
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ResultDetailVisualFactoryDefinition : Function2<Scope, DefinitionParameters, ResultDetailVisualFactory> {
    /**
     * Resolving RestrictionsVisualFactory here also resolves its own needs,
     * RestrictionsDialogFactory among them, so every link in that chain must be defined or this
     * lookup throws.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ResultDetailVisualFactory(scope.get<ResourcesHelper>(), scope.get<UnitsHelper>(), scope.get<FeatureConfig>(), scope.get<RestrictionsVisualFactory>())
}
