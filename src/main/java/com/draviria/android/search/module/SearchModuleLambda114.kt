/*
 * Creates a fresh DaysTagPickerConnector with its no-argument constructor on each call. It reads
 * neither the scope nor the parameters, so it needs no other definition to resolve.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.DaysTagPickerConnector
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleLambda114 : Lambda<DaysTagPickerConnector>(2), Function2<Scope, DefinitionParameters, DaysTagPickerConnector> {

  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): DaysTagPickerConnector =
    DaysTagPickerConnector()

}
