package com.draviria.android.payment.module

import com.draviria.android.payment.viewmodel.PromoCodeViewModel

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PromoCodeViewModelDefinition : (Scope, DefinitionParameters) -> PromoCodeViewModel {
	override fun invoke(
		scope: Scope,
		it: DefinitionParameters
	): PromoCodeViewModel {
		// The handle must be passed as the first injection parameter; every other dependency is
		// resolved from the scope by type.
		return PromoCodeViewModel(
			handle = it.component1(),
			engine = scope.get(),
			promoCodeEngine = scope.get(),
			trackingManager = scope.get(),
			visualFactory = scope.get(),
			preferencesHelper = scope.get()
		)
	}
}
