/*
 * Builds the chosen-offer sold-out dialog's view model for Koin: invoke takes the first-available
 * offer category use case, the category selection use case and the fare lock tracker from the
 * given scope, then passes them to the constructor in that order. The result is typed as the base
 * ViewModel, so callers see only that type.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import androidx.lifecycle.ViewModel
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.GetFirstAvailableFareLockOfferCategoryUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.SelectFareLockOfferCategoryUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.tracking.FareLockEventTracker
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs.ChosenOfferSoldOutDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ChosenOfferSoldOutDialogViewModelDefinition :
    Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        // Each get throws if the scope has no matching definition, so a missing binding fails here
        // before any view model is built.
        val getFirstAvailableFareLockOfferCategoryUseCase = scope.get<GetFirstAvailableFareLockOfferCategoryUseCase>()
        val selectFareLockOfferCategoryUseCase = scope.get<SelectFareLockOfferCategoryUseCase>()
        val tracker = scope.get<FareLockEventTracker>()
        return ChosenOfferSoldOutDialogViewModel(
            getFirstAvailableFareLockOfferCategoryUseCase,
            selectFareLockOfferCategoryUseCase,
            tracker
        )
    }
}
