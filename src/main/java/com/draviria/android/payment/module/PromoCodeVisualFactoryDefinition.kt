/*
 * Supplies Koin with a PromoCodeVisualFactory built from four dependencies resolved in the
 * requesting scope.
 */
package com.draviria.android.payment.module

import com.draviria.android.payment.model.view.PromoCodeVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [PromoCodeVisualFactory] definition
 */
internal object PromoCodeVisualFactoryDefinition : (Scope, DefinitionParameters) -> PromoCodeVisualFactory {
    /**
     * No definition parameters are read, and all four scope.get() calls infer their type from the
     * matching constructor position and throw if no definition exists.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PromoCodeVisualFactory =
        PromoCodeVisualFactory(scope.get(), scope.get(), scope.get(), scope.get())
}
