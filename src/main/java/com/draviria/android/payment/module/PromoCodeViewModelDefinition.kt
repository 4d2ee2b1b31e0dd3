/*
 * Builds a PromoCodeViewModel for Koin from a caller-supplied state and five dependencies resolved
 * from the scope by type.
 */
package com.draviria.android.payment.module

import com.draviria.android.payment.viewmodel.PromoCodeViewModel

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PromoCodeViewModelDefinition : (Scope, DefinitionParameters) -> PromoCodeViewModel {
	override fun invoke(
		scope: Scope,
		it: DefinitionParameters
	): PromoCodeViewModel {
		// Each scope.get infers its type from the constructor parameter, so a missing registration
		// for any of them fails this resolution.
		return PromoCodeViewModel(
			state = it.component1(),
			paymentMethodsEngine = scope.get(),
			promoCodeEngine = scope.get(),
			paymentEventTracker = scope.get(),
			promoCodeFactory = scope.get(),
			preferencesHelper = scope.get()
		)
	}
}
