/*
 * Returns a new TramMessageFactory with no dependencies; MessageFactoryDefinition and
 * MessageHistoryRepositoryDefinition both resolve it from the scope.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.domain.factory.TramMessageFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TramMessageFactoryDefinition : (Scope, ParametersHolder) -> TramMessageFactory {

    override fun invoke(scope: Scope, parameters: ParametersHolder): TramMessageFactory {
        return TramMessageFactory()
    }
}
