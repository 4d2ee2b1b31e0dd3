/*
 * Builds a RhinoRepository from the locale provider and the RhinoRequestService in the scope.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.domain.repository.RhinoRepository
import com.draviria.android.feature.messages.impl.network.RhinoRequestService
import com.draviria.android.shared.base.locale.ILocaleProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RhinoRepositoryDefinition : (Scope, ParametersHolder) -> RhinoRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): RhinoRepository {
        // Both dependencies are looked up on each invocation, so the repository receives whatever
        // instances the scope resolves for those types at that moment.
        return RhinoRepository(
            scope.get<ILocaleProvider>(),
            scope.get<RhinoRequestService>()
        )
    }
}
