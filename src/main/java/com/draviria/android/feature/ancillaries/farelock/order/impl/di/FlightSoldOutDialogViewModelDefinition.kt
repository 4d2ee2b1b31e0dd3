/*
 * Koin definition for the flight sold-out dialog: invoke resolves only the fare lock tracker from
 * the scope and builds a new FlightSoldOutDialogViewModel with it on each call.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import androidx.lifecycle.ViewModel
import com.draviria.android.feature.ancillaries.farelock.order.impl.tracking.FareLockEventTracker
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs.FlightSoldOutDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FlightSoldOutDialogViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        val tracker = scope.get<FareLockEventTracker>()
        return FlightSoldOutDialogViewModel(tracker)
    }
}
