/*
 * Supplies the offer category sheet's view model to Koin as a definition function. Each invoke
 * resolves the fare lock details use case, the category selection use case and the tracker from
 * the scope, then hands them positionally to a new FareLockOfferCategorySheetViewModel.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import androidx.lifecycle.ViewModel
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.GetFareLockWithDetailsUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.SelectFareLockOfferCategoryUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.tracking.FareLockEventTracker
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.FareLockOfferCategorySheetViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FareLockOfferCategorySheetViewModelDefinition :
    Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        val getFareLockWithDetailsUseCase = scope.get<GetFareLockWithDetailsUseCase>()
        val selectFareLockOfferCategoryUseCase = scope.get<SelectFareLockOfferCategoryUseCase>()
        val tracker = scope.get<FareLockEventTracker>()
        // The arguments are positional, so their order must match the order of the view model
        // constructor's parameters.
        return FareLockOfferCategorySheetViewModel(
            getFareLockWithDetailsUseCase,
            selectFareLockOfferCategoryUseCase,
            tracker
        )
    }
}
