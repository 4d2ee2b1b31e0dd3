/*
 * Resolves MoreTagPickerConnector from the Koin scope by type and discards the parameters. The
 * returned instance is whatever the registered definition for that type provides.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.MoreTagPickerConnector
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleLambda121 : Lambda<MoreTagPickerConnector>(2), Function2<Scope, DefinitionParameters, MoreTagPickerConnector> {

  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): MoreTagPickerConnector = scope.get<MoreTagPickerConnector>()

}
