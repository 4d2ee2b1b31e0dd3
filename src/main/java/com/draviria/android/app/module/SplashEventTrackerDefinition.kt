package com.draviria.android.app.module

import com.draviria.android.app.tracking.AppEventTracker
import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.initialization.tracking.SplashEventTracker

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @param scope koin scope
 * @param parameters parameters of definition
 * @return new instance of splash event tracker
 * */
@Suppress("UNUSED_PARAMETER")
internal object SplashEventTrackerDefinition : (Scope, DefinitionParameters) -> SplashEventTracker {

    /**
     * Depends on the app event tracker, so resolving this also resolves that tracker and its own
     * dependencies. A missing definition anywhere in that chain throws.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SplashEventTracker {
        val appEventTracker = scope.get<AppEventTracker>()
        val baseEventHelper = scope.get<BaseEventHelper>()

        return SplashEventTracker(appEventTracker, baseEventHelper)
    }

}
