/*
 * Builds a LoyaltyRedemptionViewModel for Koin from one caller-supplied state plus three scope
 * dependencies, each resolved by the type its constructor parameter expects.
 */
package com.draviria.android.payment.module

import com.draviria.android.payment.viewmodel.LoyaltyRedemptionViewModel

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object LoyaltyRedemptionViewModelDefinition : (Scope, DefinitionParameters) -> LoyaltyRedemptionViewModel {
	override fun invoke(
		scope: Scope,
		it: DefinitionParameters
	): LoyaltyRedemptionViewModel {
		// Named arguments run in source order, so a missing first parameter fails before any
		// dependency is looked up.
		return LoyaltyRedemptionViewModel(
			state = it.component1(),
			paymentMethodsEngine = scope.get(),
			loyaltyRedemptionVisualFactory = scope.get(),
			paymentEventTracker = scope.get()
		)
	}
}
