/*
 * Creates the travelers sheet's view model when Koin calls this definition. The fare lock details
 * use case, the adult count updater and the tracker are resolved from the scope and passed in that
 * order.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import androidx.lifecycle.ViewModel
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.GetFareLockWithDetailsUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.IUpdateAdultCountUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.tracking.FareLockEventTracker
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.FareLockTravelersSheetViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FareLockTravelersSheetViewModelDefinition :
    Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        val getFareLockWithDetailsUseCase = scope.get<GetFareLockWithDetailsUseCase>()
        // The updater is looked up by the interface type IUpdateAdultCountUseCase, so the scope
        // must hold a definition that resolves under that exact type.
        val updateAdultCountUseCase = scope.get<IUpdateAdultCountUseCase>()
        val tracker = scope.get<FareLockEventTracker>()
        return FareLockTravelersSheetViewModel(
            getFareLockWithDetailsUseCase,
            updateAdultCountUseCase,
            tracker
        )
    }
}
