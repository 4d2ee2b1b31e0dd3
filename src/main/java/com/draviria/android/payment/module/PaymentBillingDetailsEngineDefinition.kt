/*
 * Assembles a PaymentBillingDetailsEngine from six dependencies taken from the calling scope: the
 * dispatchers, the select and edit billing details observers, the login and payment config
 * engines, and the BillingDetailsEngine.
 */
package com.draviria.android.payment.module

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.billingdetails.connector.EditBillingDetailsObserver
import com.draviria.android.billingdetails.connector.SelectBillingDetailsObserver
import com.draviria.android.billingdetails.engine.BillingDetailsEngine
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.payment.engine.PaymentBillingDetailsEngine
import com.draviria.android.payment.engine.PaymentConfigEngine
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines [PaymentBillingDetailsEngine] to be injected instance provider.
 */
internal object PaymentBillingDetailsEngineDefinition : Function2<Scope, DefinitionParameters, PaymentBillingDetailsEngine> {

    /**
     * Every dependency is resolved by type with no qualifier, and the definition parameters are
     * unused; if any declaration is missing, scope.get throws while this engine is created, so
     * whatever requested the engine fails as well.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        PaymentBillingDetailsEngine(
            dispatcher = scope.get<Dispatchers>(),
            selectBillingDetailsObserver = scope.get<SelectBillingDetailsObserver>(),
            editBillingDetailsObserver = scope.get<EditBillingDetailsObserver>(),
            loginEngine = scope.get<LoginEngine>(),
            paymentConfigEngine = scope.get<PaymentConfigEngine>(),
            billingDetailsEngine = scope.get<BillingDetailsEngine>()
        )
}
