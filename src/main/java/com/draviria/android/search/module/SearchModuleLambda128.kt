/*
 * Hands back the PlacePickerConnector that the scope resolves for that type. No instance is
 * created here, and the lookup throws if nothing is registered.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.PlacePickerConnector
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleLambda128 : Lambda<PlacePickerConnector>(2), Function2<Scope, DefinitionParameters, PlacePickerConnector> {

  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): PlacePickerConnector = scope.get<PlacePickerConnector>()

}
