/*
 * Supplies Koin with a PassengersBagsPickerVisualFactory that wraps a PassengersBagsPickerFactory
 * resolved from the same scope, so the visual factory gets whichever picker factory the container
 * binds to that type.
 */
package com.draviria.android.search.module

import com.draviria.android.search.picker.viewmodel.PassengersBagsPickerFactory
import com.draviria.android.search.picker.viewmodel.PassengersBagsPickerVisualFactory
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PassengersBagsPickerVisualFactoryDefinition : Function2<Scope, DefinitionParameters, PassengersBagsPickerVisualFactory> {
    /**
     * Each call builds a new instance; caller parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = PassengersBagsPickerVisualFactory(scope.get<PassengersBagsPickerFactory>())
}
