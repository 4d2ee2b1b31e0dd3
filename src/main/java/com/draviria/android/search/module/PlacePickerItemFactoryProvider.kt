/*
 * Creates a PlacePickerItemFactory for Koin without looking anything up in the scope.
 */
package com.draviria.android.search.module

import com.draviria.android.search.placepicker.model.PlacePickerItemFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PlacePickerItemFactoryProvider : Function2<Scope, DefinitionParameters, PlacePickerItemFactory> {
    /**
     * Both the scope and the parameters go unused, and a new instance is constructed on each
     * invoke.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): PlacePickerItemFactory =
        PlacePickerItemFactory()
}
