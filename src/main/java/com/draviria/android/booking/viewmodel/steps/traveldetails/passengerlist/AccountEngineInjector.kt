/*
 * Lets callers fetch an AccountEngine lazily through a plain function, resolving it from the Koin
 * root scope with the qualifier and parameters given at construction.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.account.engine.AccountEngine
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AccountEngineInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AccountEngine {

    override fun invoke(): AccountEngine {
        // Every call looks the engine up again, so the Koin definition decides whether instances
        // repeat.
        return component.getKoin().scopeRegistry.rootScope
            .get(AccountEngine::class, qualifier, parameters)
    }
}
