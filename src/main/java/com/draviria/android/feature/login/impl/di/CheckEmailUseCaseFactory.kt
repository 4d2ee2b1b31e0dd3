/*
 * Koin factory definition that builds a CheckEmailUseCase from the PackageManager resolved in the
 * calling scope, ignoring any injection parameters.
 */
package com.draviria.android.feature.login.impl.di

import android.content.pm.PackageManager
import com.draviria.android.feature.login.impl.domain.usecase.CheckEmailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CheckEmailUseCaseFactory : Function2<Scope, ParametersHolder, CheckEmailUseCase> {
    operator override fun invoke(
        it: Scope,
        parameters: ParametersHolder,
    ): CheckEmailUseCase = CheckEmailUseCase(it.get<PackageManager>())
}
