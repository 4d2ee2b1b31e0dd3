/*
 * Resolves ModifyJourneyPickerConnector by type from the given Koin scope and returns it as is.
 * The instance's lifetime is therefore decided by the definition registered for that type.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.ModifyJourneyPickerConnector
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleLambda119 : Lambda<ModifyJourneyPickerConnector>(2), Function2<Scope, DefinitionParameters, ModifyJourneyPickerConnector> {

  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): ModifyJourneyPickerConnector = scope.get<ModifyJourneyPickerConnector>()

}
