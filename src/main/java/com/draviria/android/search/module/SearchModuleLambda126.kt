/*
 * Constructs a fresh PlacePickerConnector with no arguments whenever Koin calls it. It reads
 * neither the scope nor the definition parameters supplied to the call.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.PlacePickerConnector
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleLambda126 : Lambda<PlacePickerConnector>(2), Function2<Scope, DefinitionParameters, PlacePickerConnector> {

  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): PlacePickerConnector =
    PlacePickerConnector()

}
