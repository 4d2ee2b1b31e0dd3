/*
 * Koin view model factory that creates a DaysTagPickerViewModel from the scope's SavedStateHandle,
 * ignoring the ParametersHolder, so all input comes from the scope.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.draviria.android.feature.search.filtertags.impl.viewmodel.DaysTagPickerViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DaysTagPickerViewModelDefinition : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = DaysTagPickerViewModel(scope.get<SavedStateHandle>())
}
