/*
 * Koin definition function that creates an AgeCategoryFactory without resolving anything from the
 * scope.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.model.logic.AgeCategoryFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object AgeCategoryFactoryDefinition : (Scope, DefinitionParameters) -> AgeCategoryFactory {

    /**
     * Each invocation returns a new instance, and the injection parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AgeCategoryFactory = AgeCategoryFactory()
}
