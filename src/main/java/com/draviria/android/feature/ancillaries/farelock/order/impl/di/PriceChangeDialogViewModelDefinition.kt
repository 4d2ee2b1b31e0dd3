/*
 * Koin definition for the price change dialog: invoke fetches the flight price acceptance use case
 * and the tracker from the scope and builds a PriceChangeDialogViewModel from them, use case
 * first.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import androidx.lifecycle.ViewModel
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.AcceptFlightPriceUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.tracking.FareLockEventTracker
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs.PriceChangeDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PriceChangeDialogViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        // If either type has no binding, get throws here and no view model is built.
        val acceptFlightPriceUseCase = scope.get<AcceptFlightPriceUseCase>()
        val tracker = scope.get<FareLockEventTracker>()
        return PriceChangeDialogViewModel(acceptFlightPriceUseCase, tracker)
    }
}
