/*
 * Creates a PassengersBagsPickerFactory for Koin with nothing taken from the scope or parameters.
 */
package com.draviria.android.search.module

import com.draviria.android.search.picker.viewmodel.PassengersBagsPickerFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PassengersBagsPickerFactoryProvider : Function2<Scope, DefinitionParameters, PassengersBagsPickerFactory> {
    /**
     * The factory has no constructor arguments, so this definition cannot fail on a missing
     * dependency.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): PassengersBagsPickerFactory =
        PassengersBagsPickerFactory()
}
