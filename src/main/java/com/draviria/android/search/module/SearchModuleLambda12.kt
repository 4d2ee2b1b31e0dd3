/*
 * Builds a new TravelFormPickerViewModel on each call and passes it the first definition parameter
 * as a SavedStateHandle. Callers must supply that handle first, and the scope is never used.
 */
package com.draviria.android.search.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.search.travelform.viewmodel.TravelFormPickerViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleLambda12 : Lambda<TravelFormPickerViewModel>(2), Function2<Scope, DefinitionParameters, TravelFormPickerViewModel> {

  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): TravelFormPickerViewModel =
    TravelFormPickerViewModel(
      parameters.component1<SavedStateHandle>()
    )

}
