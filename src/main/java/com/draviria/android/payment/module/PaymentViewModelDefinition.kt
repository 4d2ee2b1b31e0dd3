/*
 * Creates a PaymentViewModel from two parameters supplied by the caller, a SavedStateHandle and
 * the nested view models, plus the methods engine, event tracker, errors engine and two visual
 * factories resolved from the scope.
 */
package com.draviria.android.payment.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.payment.engine.PaymentErrorsEngine
import com.draviria.android.payment.engine.PaymentMethodsEngine
import com.draviria.android.payment.model.view.PaymentErrorVisualFactory
import com.draviria.android.payment.model.view.TabVisualFactory
import com.draviria.android.payment.tracking.PaymentEventTracker
import com.draviria.android.payment.viewmodel.PaymentViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines [PaymentViewModel] instance provider.
 */
internal object PaymentViewModelDefinition : Function2<Scope, DefinitionParameters, PaymentViewModel> {

    /**
     * The SavedStateHandle is taken by position as the first parameter, while nestedViewModels
     * comes from parameters.get(), which Koin matches by the expected type rather than by
     * position; callers must supply both values.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        PaymentViewModel(
            state = parameters.component1<SavedStateHandle>(),
            nestedViewModels = parameters.get(),
            paymentMethodsEngine = scope.get<PaymentMethodsEngine>(),
            paymentEventTracker = scope.get<PaymentEventTracker>(),
            paymentErrorsEngine = scope.get<PaymentErrorsEngine>(),
            paymentErrorVisualFactory = scope.get<PaymentErrorVisualFactory>(),
            tabVisualFactory = scope.get<TabVisualFactory>()
        )
}
