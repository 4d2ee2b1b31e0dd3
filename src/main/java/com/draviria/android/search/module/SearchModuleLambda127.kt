/*
 * Resolves PlacePickerConnector from the Koin scope by type and returns it unchanged, ignoring the
 * parameters. The registered definition decides whether instances are shared.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.PlacePickerConnector
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleLambda127 : Lambda<PlacePickerConnector>(2), Function2<Scope, DefinitionParameters, PlacePickerConnector> {

  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): PlacePickerConnector = scope.get<PlacePickerConnector>()

}
