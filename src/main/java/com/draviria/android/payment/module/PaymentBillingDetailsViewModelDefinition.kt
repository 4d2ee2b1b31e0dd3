/*
 * Creates a PaymentBillingDetailsViewModel by combining a SavedStateHandle supplied by the caller
 * with the CPF field, billing details engine, login engine and visual factory resolved from the
 * scope.
 */
package com.draviria.android.payment.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.payment.engine.PaymentBillingDetailsEngine
import com.draviria.android.payment.model.view.BillingDetailsVisualFactory
import com.draviria.android.payment.model.view.CpfIdField
import com.draviria.android.payment.viewmodel.PaymentBillingDetailsViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines [com.draviria.android.payment.viewmodel.PaymentBillingDetailsViewModel] instance provider.
 */
internal object PaymentBillingDetailsViewModelDefinition : Function2<Scope, DefinitionParameters, PaymentBillingDetailsViewModel> {

    /**
     * component1 reads the first definition parameter as the SavedStateHandle, so the caller must
     * pass that handle first when requesting this view model; if that parameter is absent or of
     * another type, resolution fails.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        PaymentBillingDetailsViewModel(
            state = parameters.component1<SavedStateHandle>(),
            cpfIdField = scope.get<CpfIdField>(),
            paymentBillingDetailsEngine = scope.get<PaymentBillingDetailsEngine>(),
            loginEngine = scope.get<LoginEngine>(),
            billingDetailsVisualFactory = scope.get<BillingDetailsVisualFactory>()
        )
}
