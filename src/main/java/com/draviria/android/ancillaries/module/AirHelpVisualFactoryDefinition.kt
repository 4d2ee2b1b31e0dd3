/*
 * Builds an AirHelpVisualFactory by resolving its four collaborators, two helpers and two engines,
 * from the Koin scope passed to invoke; the definition parameters are ignored.
 */
package com.draviria.android.ancillaries.module

import com.draviria.android.ancillaries.engine.AncillariesEngine
import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.ancillaries.model.ui.booking.AirHelpVisualFactory
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object AirHelpVisualFactoryDefinition : Function2<Scope, DefinitionParameters, AirHelpVisualFactory> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): AirHelpVisualFactory {
        // Arguments are positional, so their order must match the AirHelpVisualFactory
        // constructor; each scope.get fails if no definition of that type is reachable from the
        // scope.
        return AirHelpVisualFactory(
            scope.get<ResourcesHelper>(),
            scope.get<ICurrencyHelper>(),
            scope.get<BookingAncillariesEngine>(),
            scope.get<AncillariesEngine>()
        )
    }
}
