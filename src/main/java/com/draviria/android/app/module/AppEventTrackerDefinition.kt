package com.draviria.android.app.module

import com.draviria.android.app.tracking.AppEventFactory
import com.draviria.android.app.tracking.AppEventTracker
import com.draviria.android.core.helper.BaseEventHelper

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @param scope koin scope
 * @param parameters parameters of definition
 * @return new instance of app event tracker
 * */
@Suppress("UNUSED_PARAMETER")
internal object AppEventTrackerDefinition : (Scope, DefinitionParameters) -> AppEventTracker {

    /**
     * Both collaborators come from the scope. If either lacks a definition, scope.get throws
     * before the tracker is built.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppEventTracker {
        val factory = scope.get<AppEventFactory>()
        val baseEventHelper = scope.get<BaseEventHelper>()

        return AppEventTracker(factory, baseEventHelper)
    }

}
