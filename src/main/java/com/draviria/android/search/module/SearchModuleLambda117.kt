/*
 * Builds a new ModifyJourneyPickerConnector through its no-argument constructor each time Koin
 * calls it. Neither the scope nor the definition parameters take part in creating it.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.ModifyJourneyPickerConnector
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleLambda117 : Lambda<ModifyJourneyPickerConnector>(2), Function2<Scope, DefinitionParameters, ModifyJourneyPickerConnector> {

  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): ModifyJourneyPickerConnector =
    ModifyJourneyPickerConnector()

}
