/*
 * Koin definition for FlyToCampaignVisualFactory, which takes the Android Resources object itself,
 * resolved from the scope, rather than a ResourcesHelper.
 */
package com.draviria.android.search.module

import android.content.res.Resources
import com.draviria.android.search.travelresults.viewmodel.FlyToCampaignVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object FlyToCampaignVisualFactoryDefinition :
    Function2<Scope, DefinitionParameters, FlyToCampaignVisualFactory> {
    /**
     * A Resources definition must be reachable from this scope, or the get call throws.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FlyToCampaignVisualFactory {
        return FlyToCampaignVisualFactory(scope.get<Resources>())
    }
}
