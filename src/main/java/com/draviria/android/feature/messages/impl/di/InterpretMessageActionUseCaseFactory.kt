/*
 * Creates InterpretMessageActionUseCase from the Koin scope. Each untyped get takes its type from
 * the matching constructor parameter.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.domain.usecase.InterpretMessageActionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object InterpretMessageActionUseCaseFactory : (Scope, ParametersHolder) -> InterpretMessageActionUseCase {
    /**
     * Only rootActivityClass is looked up under a qualifier, so it must be registered with
     * named("rootActivityClass") or resolution fails.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = InterpretMessageActionUseCase(
        dispatchers = scope.get(),
        validateKiwiLinkUseCase = scope.get(),
        parseDeeplinkUseCase = scope.get(),
        webViewNavContracts = scope.get(),
        rootActivityClass = scope.get(named("rootActivityClass"))
    )
}
