/*
 * Koin factory definition that builds LoginNavContracts from the Context found in the scope;
 * LoginModule also binds the result to ILoginNavContracts.
 */
package com.draviria.android.feature.login.impl.di

import android.content.Context
import com.draviria.android.feature.login.impl.navigation.LoginNavContracts
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginNavContractsFactory : Function2<Scope, ParametersHolder, LoginNavContracts> {
    operator override fun invoke(
        it: Scope,
        parameters: ParametersHolder,
    ): LoginNavContracts = LoginNavContracts(it.get<Context>())
}
