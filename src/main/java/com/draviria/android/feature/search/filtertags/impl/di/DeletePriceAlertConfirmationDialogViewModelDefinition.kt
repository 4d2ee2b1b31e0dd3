/*
 * Koin factory for the price alert deletion dialog's view model, which receives saved state, the
 * delete use case and the filter tags tracker.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.draviria.android.feature.search.filtertags.impl.tracking.FilterTagsEventTracker
import com.draviria.android.feature.search.filtertags.impl.viewmodel.DeletePriceAlertConfirmationDialogViewModel
import com.draviria.android.feature.search.pricealert.api.usecase.IDeletePriceAlertUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DeletePriceAlertConfirmationDialogViewModelDefinition : (Scope, ParametersHolder) -> ViewModel {
    /**
     * Each dependency is looked up in the scope when invoke runs, in constructor order; parameters
     * are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        DeletePriceAlertConfirmationDialogViewModel(
            scope.get<SavedStateHandle>(),
            scope.get<IDeletePriceAlertUseCase>(),
            scope.get<FilterTagsEventTracker>()
        )
}
