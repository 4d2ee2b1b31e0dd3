/*
 * Looks up PassengersBagsPickerConnector in the given Koin scope by type and returns it, ignoring
 * the parameters. Which instance comes back depends on that type's registered definition.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.PassengersBagsPickerConnector
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleLambda124 : Lambda<PassengersBagsPickerConnector>(2), Function2<Scope, DefinitionParameters, PassengersBagsPickerConnector> {

  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): PassengersBagsPickerConnector = scope.get<PassengersBagsPickerConnector>()

}
