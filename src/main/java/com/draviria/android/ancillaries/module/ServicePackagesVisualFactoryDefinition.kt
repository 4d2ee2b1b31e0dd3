/*
 * Creates a ServicePackagesVisualFactory from four scope-resolved dependencies, the resources and
 * currency helpers, the booking ancillaries engine and the feature configuration, without reading
 * the definition parameters.
 */
package com.draviria.android.ancillaries.module

import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.ancillaries.model.ui.booking.ServicePackagesVisualFactory
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.ResourcesHelper

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ServicePackagesVisualFactoryDefinition :
    Function2<Scope, DefinitionParameters, ServicePackagesVisualFactory> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ServicePackagesVisualFactory {
        // BookingAncillariesEngine is the same type that FareTypesStepViewModelDefinition
        // resolves, so both receive whatever instance that type's definition supplies, shared if
        // that definition is a single.
        return ServicePackagesVisualFactory(
            scope.get<ResourcesHelper>(),    // resourcesHelper
            scope.get<ICurrencyHelper>(),    // currencyHelper
            scope.get<BookingAncillariesEngine>(),    // bookingAncillariesEngine
            scope.get<FeatureConfig>()     // featureConfig
        )
    }
}
