/*
 * Koin definition returning a new BlueRibbonBagsFactory on each invoke; it takes nothing from the
 * scope or parameters, since the constructor needs no arguments.
 */
package com.draviria.android.ancillaries.module

import com.draviria.android.ancillaries.model.logic.booking.BlueRibbonBagsFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object BlueRibbonBagsFactoryDefinition : Function2<Scope, DefinitionParameters, BlueRibbonBagsFactory> {
    override fun invoke(scope: Scope, it: DefinitionParameters): BlueRibbonBagsFactory {
        return BlueRibbonBagsFactory()
    }
}
