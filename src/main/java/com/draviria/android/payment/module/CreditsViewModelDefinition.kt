/*
 * Builds a CreditsViewModel for Koin from one caller-supplied state and four collaborators
 * resolved from the scope by type.
 */
package com.draviria.android.payment.module

import com.draviria.android.payment.viewmodel.CreditsViewModel

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CreditsViewModelDefinition : (Scope, DefinitionParameters) -> CreditsViewModel {
	override fun invoke(
		scope: Scope,
		it: DefinitionParameters
	): CreditsViewModel {
		// The state is read from the first parameter passed at resolution, so callers must supply
		// it in that position.
		return CreditsViewModel(
			state = it.component1(),
			paymentMethodsEngine = scope.get(),
			creditsEngine = scope.get(),
			creditsVisualFactory = scope.get(),
			paymentEventTracker = scope.get()
		)
	}
}
