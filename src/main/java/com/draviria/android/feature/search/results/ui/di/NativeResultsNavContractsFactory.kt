/*
 * Koin factory that builds NativeResultsNavContracts from the Context available in the calling
 * scope and ignores passed parameters.
 */
package com.draviria.android.feature.search.results.ui.di

import android.content.Context

import com.draviria.android.feature.search.results.ui.navigation.NativeResultsNavContracts

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NativeResultsNavContractsFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Resolution throws if no Context is bound in this scope.
        return NativeResultsNavContracts(
            context = scope.get<Context>(),
        )
    }
}
