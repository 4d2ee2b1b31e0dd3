/*
 * Provides Koin with a TransportTagPickerVisualFactory constructed without arguments.
 */
package com.draviria.android.search.module

import com.draviria.android.search.picker.viewmodel.TransportTagPickerVisualFactory
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TransportTagPickerVisualFactoryDefinition : Function2<Scope, DefinitionParameters, TransportTagPickerVisualFactory> {
    /**
     * There is no scope lookup and no parameter use, so every call just returns a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = TransportTagPickerVisualFactory()
}
