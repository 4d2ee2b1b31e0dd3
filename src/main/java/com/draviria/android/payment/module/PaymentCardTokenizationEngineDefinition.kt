/*
 * Creates a PaymentCardTokenizationEngine for Koin from two tokenization services and four more
 * dependencies resolved by type.
 */
package com.draviria.android.payment.module

import com.draviria.android.app.module.SandboxLabel
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.payment.engine.PaymentCardTokenizationEngine
import com.draviria.android.payment.repository.network.PaymentCardTokenizationService

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentCardTokenizationEngineDefinition : (Scope, DefinitionParameters) -> PaymentCardTokenizationEngine {
	override fun invoke(scope: Scope, it: DefinitionParameters): PaymentCardTokenizationEngine {
		// Both services use a LabeledNamedTypeQualifier with the same class and the LONG timeout
		// name, so the label alone separates the regular binding from the sandbox one. Each
		// binding must be registered under its exact label, or resolution fails.
		return PaymentCardTokenizationEngine(
			tokenizationService = scope.get(
				LabeledNamedTypeQualifier(PaymentCardTokenizationService::class, Timeout.LONG.name, Label(""))
			),
			tokenizationSandboxService = scope.get(
				LabeledNamedTypeQualifier(PaymentCardTokenizationService::class, Timeout.LONG.name, SandboxLabel)
			),
			dispatchers = scope.get(),
			cardTokenizationParamsFactory = scope.get(),
			paymentBillingDetailsEngine = scope.get(),
			loginEngine = scope.get(),
		)
	}
}
