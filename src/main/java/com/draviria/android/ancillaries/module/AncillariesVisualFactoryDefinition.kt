/*
 * Koin definition producing a new AncillariesVisualFactory on each invoke; it needs nothing from
 * the scope and ignores the definition parameters.
 */
package com.draviria.android.ancillaries.module

import com.draviria.android.ancillaries.model.ui.booking.AncillariesVisualFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object AncillariesVisualFactoryDefinition : Function2<Scope, DefinitionParameters, AncillariesVisualFactory> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): AncillariesVisualFactory {
        return AncillariesVisualFactory()
    }
}
