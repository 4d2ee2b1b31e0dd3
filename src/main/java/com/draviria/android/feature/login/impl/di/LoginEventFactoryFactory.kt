/*
 * Supplies a fresh LoginEventFactory to Koin with no dependencies, and reads neither the scope nor
 * the parameters.
 */
package com.draviria.android.feature.login.impl.di

import com.draviria.android.feature.login.impl.domain.tracking.LoginEventFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoginEventFactoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LoginEventFactory()
}
