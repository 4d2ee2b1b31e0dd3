/*
 * Creates a PaymentConfigEngine for Koin, resolving the launchpad service through a labeled
 * qualifier and the dispatchers, config factory and currency helper by type.
 */
package com.draviria.android.payment.module

import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.payment.engine.PaymentConfigEngine
import com.draviria.android.payment.repository.network.LaunchpadRequestService

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentConfigEngineDefinition : (Scope, DefinitionParameters) -> PaymentConfigEngine {
	override fun invoke(scope: Scope, it: DefinitionParameters): PaymentConfigEngine {
		// The qualifier pairs the service class with the LONG timeout name, which selects the
		// binding registered for that timeout.
		return PaymentConfigEngine(
			dispatchers = scope.get(),
			launchpadService = scope.get(
				LabeledNamedTypeQualifier(LaunchpadRequestService::class, Timeout.LONG.name, Label(""))
			),
			paymentConfigFactory = scope.get(),
			currencyHelper = scope.get(),
		)
	}
}
