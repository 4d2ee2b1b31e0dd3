/*
 * Constructs InvalidateStoredMessagesUseCase with its single dependency taken from the Koin scope;
 * resolution fails if that type has no registered definition.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.domain.usecase.InvalidateStoredMessagesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val InvalidateStoredMessagesUseCaseDefinition: Function2<Scope, ParametersHolder, InvalidateStoredMessagesUseCase> = {
    scope, _ ->
    InvalidateStoredMessagesUseCase(
        scope.get()
    )
}
