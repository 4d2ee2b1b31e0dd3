/*
 * Looks up DaysTagPickerConnector in the Koin scope by type instead of constructing one. Whether
 * the result is shared or fresh follows the definition registered for that type.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.DaysTagPickerConnector
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleLambda115 : Lambda<DaysTagPickerConnector>(2), Function2<Scope, DefinitionParameters, DaysTagPickerConnector> {

  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): DaysTagPickerConnector = scope.get<DaysTagPickerConnector>()

}
