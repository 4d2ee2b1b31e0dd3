/*
 * Builds a LoadMessageByIdUseCase from two repositories found in the Koin scope. The class takes a
 * scope and parameters, which is the shape of a definition function, so Koin can call it in place
 * of a lambda.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.domain.repository.MessageHistoryRepository
import com.draviria.android.feature.messages.impl.domain.repository.MessagesRepository
import com.draviria.android.feature.messages.impl.domain.usecase.LoadMessageByIdUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LoadMessageByIdUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Each lookup throws if the scope has no matching definition, and then no use case is
        // built.
        return LoadMessageByIdUseCase(
            repository = scope.get<MessagesRepository>(),
            historyRepository = scope.get<MessageHistoryRepository>(),
        )
    }
}
