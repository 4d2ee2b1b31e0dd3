/*
 * Gives Koin a RoomsPlaceVisualFactory built with no arguments.
 */
package com.draviria.android.search.module

import com.draviria.android.search.simpleplacepicker.viewmodel.RoomsPlaceVisualFactory
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object RoomsPlaceVisualFactoryDefinition : Function2<Scope, DefinitionParameters, RoomsPlaceVisualFactory> {
    /**
     * Neither the scope nor the parameters are read, so each call only constructs a new object.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = RoomsPlaceVisualFactory()
}
