/*
 * Builds the results container's view model for Koin, taking the SavedStateHandle from the
 * resolving scope and ignoring any passed parameters.
 */
package com.draviria.android.feature.search.results.ui.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.draviria.android.feature.search.results.ui.viewmodel.ContainerResultsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin view model definition for the results container.
class ContainerResultsViewModelDefinition : (Scope, ParametersHolder) -> ViewModel {
  /**
   * Each call creates a new view model and resolves the handle afresh from the given scope.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): ViewModel =
    ContainerResultsViewModel(scope.get<SavedStateHandle>())
}
