/*
 * Wires a CreditsEngine from the calling scope, resolving the dispatchers, login engine, payment
 * config engine and credits factory by type alone, and the request service through an explicit
 * qualifier.
 */
package com.draviria.android.payment.module

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.payment.engine.CreditsEngine
import com.draviria.android.payment.engine.PaymentConfigEngine
import com.draviria.android.payment.model.logic.CreditsFactory
import com.draviria.android.payment.repository.network.CreditsRequestService
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines [CreditsEngine] to be injected instance provider.
 */
internal object CreditsEngineDefinition : Function2<Scope, DefinitionParameters, CreditsEngine> {

    /**
     * The CreditsRequestService lookup passes a LabeledNamedTypeQualifier built from the service
     * class, the name of Timeout.NORMAL and a Label, so the service must be declared under a
     * matching qualifier; a plain unqualified declaration is not what this call asks for. The
     * parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        CreditsEngine(
            dispatchers = scope.get<Dispatchers>(),
            creditsRequestService = scope.get<CreditsRequestService>(
                LabeledNamedTypeQualifier(CreditsRequestService::class, Timeout.NORMAL.name, Label(""))
            ),
            loginEngine = scope.get<LoginEngine>(),
            paymentConfigEngine = scope.get<PaymentConfigEngine>(),
            factory = scope.get<CreditsFactory>()
        )
}
