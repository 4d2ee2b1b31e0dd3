/*
 * Delegates to the Koin scope for a PassengersBagsPickerConnector of that type instead of building
 * one. The parameters are unused, and a missing definition makes the lookup throw.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.PassengersBagsPickerConnector
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleLambda125 : Lambda<PassengersBagsPickerConnector>(2), Function2<Scope, DefinitionParameters, PassengersBagsPickerConnector> {

  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): PassengersBagsPickerConnector = scope.get<PassengersBagsPickerConnector>()

}
