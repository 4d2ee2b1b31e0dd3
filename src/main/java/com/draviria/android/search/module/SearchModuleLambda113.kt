/*
 * Resolves a DurationTagPickerConnector from the Koin scope by type and returns it unchanged.
 * Definition parameters are not read, and the lookup throws if no definition for that type exists.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.DurationTagPickerConnector
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleLambda113 : Lambda<DurationTagPickerConnector>(2), Function2<Scope, DefinitionParameters, DurationTagPickerConnector> {

  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): DurationTagPickerConnector = scope.get<DurationTagPickerConnector>()

}
