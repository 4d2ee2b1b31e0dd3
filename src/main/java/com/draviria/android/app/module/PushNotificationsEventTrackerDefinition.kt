/*
 * Resolves the push notifications event factory and the event helper from the Koin scope and hands
 * both to a new PushNotificationsEventTracker.
 */
package com.draviria.android.app.module

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.notification.tracking.PushNotificationsEventFactory
import com.draviria.android.notification.tracking.PushNotificationsEventTracker

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @param scope koin scope
 * @param parameters parameters of definition
 * @return new instance of push notifications event tracker
 * */
@Suppress("UNUSED_PARAMETER")
internal object PushNotificationsEventTrackerDefinition : (Scope, DefinitionParameters) -> PushNotificationsEventTracker {

    /**
     * Both lookups run on every invocation, so whether trackers share one factory and helper
     * depends on how those types are declared in the module, not on this code.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PushNotificationsEventTracker {
        val factory = scope.get<PushNotificationsEventFactory>()
        val baseEventHelper = scope.get<BaseEventHelper>()

        return PushNotificationsEventTracker(factory, baseEventHelper)
    }

}
