/*
 * Creates a PromoCodeEngine for Koin from a promo-code request service and a promo-code factory.
 */
package com.draviria.android.payment.module

import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.payment.engine.PromoCodeEngine
import com.draviria.android.payment.repository.network.PromoCodesRequestService

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PromoCodeEngineDefinition : (Scope, DefinitionParameters) -> PromoCodeEngine {
	override fun invoke(scope: Scope, it: DefinitionParameters): PromoCodeEngine {
		// Unlike the config and tokenization definitions, this service is looked up under the
		// NORMAL timeout name, so changing that enum value selects a different registered binding.
		return PromoCodeEngine(
			promoCodesRequestService = scope.get(
				LabeledNamedTypeQualifier(PromoCodesRequestService::class, Timeout.NORMAL.name, Label(""))
			),
			promoCodeFactory = scope.get(),
		)
	}
}
