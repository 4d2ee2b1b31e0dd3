/*
 * Builds a new AccountVerifyEmailParserComponent for a Koin definition. It reads nothing from the
 * scope and ignores the passed parameters.
 */
package com.draviria.android.feature.login.impl.di

import com.draviria.android.feature.login.impl.domain.deeplink.AccountVerifyEmailParserComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AccountVerifyEmailParserComponentFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = AccountVerifyEmailParserComponent()
}
