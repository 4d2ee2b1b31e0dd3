/*
 * Builds a ConnectionsTagPickerViewModel for Koin by pulling the SavedStateHandle from the given
 * scope; the ParametersHolder argument is never read.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.draviria.android.feature.search.filtertags.impl.viewmodel.ConnectionsTagPickerViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ConnectionsTagPickerViewModelDefinition :
    (Scope, ParametersHolder) -> ViewModel {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = ConnectionsTagPickerViewModel(scope.get<SavedStateHandle>())
}
