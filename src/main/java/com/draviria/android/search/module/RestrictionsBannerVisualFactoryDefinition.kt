/*
 * Builds a RestrictionsBannerVisualFactory for Koin from the ResourcesHelper in the requesting
 * scope, its only dependency.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.travelresults.banner.viewmodel.RestrictionsBannerVisualFactory
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object RestrictionsBannerVisualFactoryDefinition : Function2<Scope, DefinitionParameters, RestrictionsBannerVisualFactory> {
    /**
     * A new factory is made on every invoke; definition parameters play no part.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = RestrictionsBannerVisualFactory(scope.get<ResourcesHelper>())
}
