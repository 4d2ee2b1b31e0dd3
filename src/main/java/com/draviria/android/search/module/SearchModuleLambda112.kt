/*
 * Supplies a DurationTagPickerConnector to Koin by looking that type up in the given scope. The
 * parameters are ignored, so the registered definition decides which instance is returned.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.DurationTagPickerConnector
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleLambda112 : Lambda<DurationTagPickerConnector>(2), Function2<Scope, DefinitionParameters, DurationTagPickerConnector> {

  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): DurationTagPickerConnector = scope.get<DurationTagPickerConnector>()

}
