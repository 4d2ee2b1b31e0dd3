/*
 * Yields a PushMessageFactory built with the scope's Moshi, the same type that
 * ExponeaMessageFactoryDefinition resolves.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.network.PushMessageFactory
import com.squareup.moshi.Moshi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PushMessageFactoryDefinition : (Scope, ParametersHolder) -> PushMessageFactory {

    /**
     * The return type is inferred from the expression body.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PushMessageFactory(
        scope.get<Moshi>()
    )
}
