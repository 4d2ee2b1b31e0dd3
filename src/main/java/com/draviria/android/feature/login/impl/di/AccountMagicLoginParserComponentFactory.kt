/*
 * Builds a new AccountMagicLoginParserComponent for a Koin definition. It reads nothing from the
 * scope and ignores the passed parameters.
 */
package com.draviria.android.feature.login.impl.di

import com.draviria.android.feature.login.impl.domain.deeplink.AccountMagicLoginParserComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AccountMagicLoginParserComponentFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = AccountMagicLoginParserComponent()
}
