/*
 * Creates a new MoreTagPickerConnector with its no-argument constructor every time it runs. It
 * uses neither the Koin scope nor the parameters it receives.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.MoreTagPickerConnector
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleLambda120 : Lambda<MoreTagPickerConnector>(2), Function2<Scope, DefinitionParameters, MoreTagPickerConnector> {

  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): MoreTagPickerConnector =
    MoreTagPickerConnector()

}
