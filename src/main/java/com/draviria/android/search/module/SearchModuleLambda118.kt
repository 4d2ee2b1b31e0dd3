/*
 * Hands back whatever ModifyJourneyPickerConnector the Koin scope resolves by type and ignores the
 * parameters. If the scope has no definition for that type, resolution throws instead.
 */
package com.draviria.android.search.module

import com.draviria.android.search.connector.ModifyJourneyPickerConnector
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleLambda118 : Lambda<ModifyJourneyPickerConnector>(2), Function2<Scope, DefinitionParameters, ModifyJourneyPickerConnector> {

  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): ModifyJourneyPickerConnector = scope.get<ModifyJourneyPickerConnector>()

}
