package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.domain.repository.MessagesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Four scope lookups in constructor order; each needs a registered definition before this one
 * resolves.
 */
internal val MessagesRepositoryDefinition: Function2<Scope, ParametersHolder, MessagesRepository> = {
    scope, _ ->
    MessagesRepository(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
