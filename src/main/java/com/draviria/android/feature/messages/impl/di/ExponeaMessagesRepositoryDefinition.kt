/*
 * Creates an ExponeaMessagesRepository from three Koin scope lookups; each get() is resolved by
 * the type of the matching constructor parameter, and caller parameters are ignored.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.domain.repository.ExponeaMessagesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ExponeaMessagesRepositoryDefinition: Function2<Scope, ParametersHolder, ExponeaMessagesRepository> = {
    scope, _ ->
    ExponeaMessagesRepository(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
