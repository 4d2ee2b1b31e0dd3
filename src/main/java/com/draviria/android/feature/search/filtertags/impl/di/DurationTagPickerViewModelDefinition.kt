/*
 * Koin factory that builds a DurationTagPickerViewModel from the scope's SavedStateHandle.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.draviria.android.feature.search.filtertags.impl.viewmodel.DurationTagPickerViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DurationTagPickerViewModelDefinition :
    (Scope, ParametersHolder) -> ViewModel {

    /**
     * The return type is declared as ViewModel rather than inferred, but the object returned is
     * still a DurationTagPickerViewModel.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        return DurationTagPickerViewModel(scope.get<SavedStateHandle>())
    }
}
