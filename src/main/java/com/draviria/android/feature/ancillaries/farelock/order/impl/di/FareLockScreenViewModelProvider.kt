/*
 * Constructs FareLockScreenViewModel by resolving all eight of its constructor dependencies from
 * the scope by type, including the login engine and tracker. Its function type returns ViewModel
 * rather than Any.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import androidx.lifecycle.ViewModel
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.FareLockScreenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Call parameters are unused; every dependency comes from the scope.
 */
internal class FareLockScreenViewModelProvider() : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = FareLockScreenViewModel(
        getFareLockErrorState = scope.get(),
        getFareLockWithDetailsUseCase = scope.get(),
        loginEngine = scope.get(),
        tracker = scope.get(),
        getNextStepUseCase = scope.get(),
        buildPaymentUrlUseCase = scope.get(),
        prepareShoppingBasketWithSelectedFareLockOfferUseCase = scope.get(),
        getTripProcessStatusUseCase = scope.get()
    )
}
