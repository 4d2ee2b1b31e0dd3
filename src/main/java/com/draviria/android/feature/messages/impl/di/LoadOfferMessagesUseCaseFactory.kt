/*
 * Supplies Koin with a LoadOfferMessagesUseCase wired to the shared Dispatchers and to both the
 * Exponea and the Tram message repository, all taken from the scope it is called with.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.domain.repository.ExponeaMessagesRepository
import com.draviria.android.feature.messages.impl.domain.repository.TramMessagesRepository
import com.draviria.android.feature.messages.impl.domain.usecase.LoadOfferMessagesUseCase
import com.draviria.android.shared.utils.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LoadOfferMessagesUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Named arguments are evaluated in the written order, so a missing Dispatchers definition
        // fails before either repository is looked up.
        return LoadOfferMessagesUseCase(
            dispatchers = scope.get<Dispatchers>(),
            exponeaRepository = scope.get<ExponeaMessagesRepository>(),
            repository = scope.get<TramMessagesRepository>()
        )
    }
}
