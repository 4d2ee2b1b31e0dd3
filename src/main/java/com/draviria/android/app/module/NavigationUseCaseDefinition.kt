/*
 * Builds a DefaultNavigationUseCase from an Intent supplied at resolution time, plus four
 * dependencies looked up in the calling Koin scope.
 */
package com.draviria.android.app.module

import android.content.Intent
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.deeplink.helper.DeeplinkHelper
import com.draviria.android.initialization.usecase.DefaultNavigationUseCase
import com.draviria.android.login.engine.LoginEngine
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object NavigationUseCaseDefinition : (Scope, DefinitionParameters) -> DefaultNavigationUseCase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): DefaultNavigationUseCase {
        // Destructuring casts the first definition parameter to Intent, so resolving without
        // parameters, or with another type first, throws.
        val (intent: Intent) = parameters

        return DefaultNavigationUseCase(
                scope.get<Dispatchers>(),
                intent,
                scope.get<DeeplinkHelper>(),
                scope.get<LoginEngine>(),
                scope.get<RealmHelper>()
        )
    }
}
