/*
 * Creates a BagsTagPickerVisualFactory for Koin: as a Function2 of Scope and parameters it fits a
 * definition lambda, and invoke resolves both dependencies from the scope.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.search.picker.viewmodel.BagsTagPickerVisualFactory
import com.draviria.android.search.picker.viewmodel.PassengersBagsPickerFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object BagsTagPickerVisualFactoryDefinition :
    Function2<Scope, DefinitionParameters, BagsTagPickerVisualFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BagsTagPickerVisualFactory {
        // Each call builds a new instance, and the definition parameters are ignored.
        return BagsTagPickerVisualFactory(
            scope.get<PassengersBagsPickerFactory>(),
            scope.get<FeatureConfig>()
        )
    }
}
