/*
 * Produces a MmbBaggageBannerWidgetVisualFactory whose only dependency is the ResourcesHelper
 * resolved from the Koin scope.
 */
package com.draviria.android.ancillaries.module

import com.draviria.android.baggage.model.ui.MmbBaggageBannerWidgetVisualFactory
import com.draviria.android.core.helper.ResourcesHelper

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object MmbBaggageBannerWidgetVisualFactoryDefinition : Function2<Scope, DefinitionParameters, MmbBaggageBannerWidgetVisualFactory> {

    /**
     * The definition parameters are accepted to fit the function type but ignored; every
     * invocation constructs a new factory.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MmbBaggageBannerWidgetVisualFactory {
        return MmbBaggageBannerWidgetVisualFactory(scope.get<ResourcesHelper>())
    }
}
