/*
 * Koin definition for PaymentStepViewModel that mixes two caller-supplied values with four scope
 * services: the event tracker, the Riskified helper, the steps engine and trip info.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.engine.TripInfoEngine
import com.draviria.android.booking.helper.RiskifiedHelper
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.booking.viewmodel.steps.payment.PaymentStepViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentStepViewModelDefinition : (Scope, DefinitionParameters) -> PaymentStepViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = PaymentStepViewModel(
        parameters.component1(),
        parameters.get(),
        scope.get<BookingEventTracker>(),
        scope.get<RiskifiedHelper>(),
        scope.get<StepsEngine>(),
        scope.get<TripInfoEngine>()
    )
}
