/*
 * Builds an ExponeaMessageFactory for Koin, passing in the Moshi instance resolved from the same
 * scope.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.domain.factory.ExponeaMessageFactory
import com.squareup.moshi.Moshi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ExponeaMessageFactoryDefinition : (Scope, ParametersHolder) -> ExponeaMessageFactory {

    /**
     * Scope.get throws if no Moshi can be resolved for this scope, so this call fails the same
     * way.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExponeaMessageFactory {
        return ExponeaMessageFactory(
            scope.get<Moshi>()
        )
    }
}
