/*
 * Returns the DaysTagPickerConnector that the Koin scope resolves for that type. The passed
 * parameters go unused and nothing is built here.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.DaysTagPickerConnector
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleLambda116 : Lambda<DaysTagPickerConnector>(2), Function2<Scope, DefinitionParameters, DaysTagPickerConnector> {

  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): DaysTagPickerConnector = scope.get<DaysTagPickerConnector>()

}
