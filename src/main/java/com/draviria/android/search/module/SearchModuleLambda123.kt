/*
 * Makes a new PassengersBagsPickerConnector through its no-argument constructor on each call. The
 * scope and definition parameters that Koin passes in play no part in the result.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.PassengersBagsPickerConnector
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleLambda123 : Lambda<PassengersBagsPickerConnector>(2), Function2<Scope, DefinitionParameters, PassengersBagsPickerConnector> {

  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): PassengersBagsPickerConnector =
    PassengersBagsPickerConnector()

}
