/*
 * Creates a new PriceTagPickerConnector through its no-argument constructor on each call. The Koin
 * scope and the definition parameters are both left unused.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.PriceTagPickerConnector
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleLambda129 : Lambda<PriceTagPickerConnector>(2), Function2<Scope, DefinitionParameters, PriceTagPickerConnector> {

  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): PriceTagPickerConnector =
    PriceTagPickerConnector()

}
