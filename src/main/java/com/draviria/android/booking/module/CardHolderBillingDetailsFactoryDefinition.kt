/*
 * Koin definition producing a CardHolderBillingDetailsFactory, which needs no dependencies from
 * the scope.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.model.bookflight.network.CardHolderBillingDetailsFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CardHolderBillingDetailsFactoryDefinition : (Scope, DefinitionParameters) -> CardHolderBillingDetailsFactory {

    /**
     * A new instance is made per invocation, and the injection parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CardHolderBillingDetailsFactory()
}
