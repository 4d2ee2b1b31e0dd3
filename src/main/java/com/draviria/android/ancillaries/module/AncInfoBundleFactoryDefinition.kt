/*
 * Assembles an AncInfoBundleFactory from five smaller factories looked up in the Koin scope, so
 * every one of those factory types must be registered for this definition to resolve; the
 * definition parameters are unused.
 */
package com.draviria.android.ancillaries.module

import com.draviria.android.ancillaries.model.logic.booking.AirHelpPlusFactory
import com.draviria.android.ancillaries.model.logic.booking.AncInfoBundleFactory
import com.draviria.android.ancillaries.model.logic.booking.BlueRibbonBagsFactory
import com.draviria.android.ancillaries.model.logic.booking.ServicePackageFactory
import com.draviria.android.ancillaries.model.logic.booking.factory.SeatingFactory
import com.draviria.android.faretypes.model.logic.FareTypesInfoFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object AncInfoBundleFactoryDefinition :
    Function2<Scope, DefinitionParameters, AncInfoBundleFactory> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): AncInfoBundleFactory {
        // Each get resolves on its own, in the listed order; whether the returned factories are
        // shared or new depends on how they are registered, not on this code.
        return AncInfoBundleFactory(
            scope.get<AirHelpPlusFactory>(),
            scope.get<BlueRibbonBagsFactory>(),
            scope.get<FareTypesInfoFactory>(),
            scope.get<SeatingFactory>(),
            scope.get<ServicePackageFactory>()
        )
    }
}
