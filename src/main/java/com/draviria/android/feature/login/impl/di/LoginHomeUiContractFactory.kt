/*
 * Koin factory definition that creates a new LoginHomeUiContract with no dependencies and no
 * parameters; LoginModule pairs it with LoginHomeUiContractSecondaryTypes so it also binds
 * ILoginHomeUiContract.
 */
package com.draviria.android.feature.login.impl.di

import com.draviria.android.feature.login.impl.ui.LoginHomeUiContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginHomeUiContractFactory : Function2<Scope, ParametersHolder, LoginHomeUiContract> {
    operator override fun invoke(
        it: Scope,
        parameters: ParametersHolder,
    ): LoginHomeUiContract = LoginHomeUiContract()
}
