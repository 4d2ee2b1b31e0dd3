/*
 * Assembles a ServicePackageWarningVisualFactory from the scope's ResourcesHelper and
 * FeatureConfig; the definition parameters play no part.
 */
package com.draviria.android.ancillaries.module

import com.draviria.android.ancillaries.model.ui.booking.ServicePackageWarningVisualFactory
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.ResourcesHelper

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ServicePackageWarningVisualFactoryDefinition :
    Function2<Scope, DefinitionParameters, ServicePackageWarningVisualFactory> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ServicePackageWarningVisualFactory {
        // Resolution happens on each invocation, so the factory gets whatever ResourcesHelper and
        // FeatureConfig instances the scope returns at that moment, looked up by type.
        return ServicePackageWarningVisualFactory(
            scope.get<ResourcesHelper>(), // resourceHelper
            scope.get<FeatureConfig>()  // featureConfig
        )
    }
}
