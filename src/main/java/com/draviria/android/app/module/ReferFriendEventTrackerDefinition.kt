package com.draviria.android.app.module

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.referfriend.tracking.ReferFriendEventTracker

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @param scope koin scope
 * @param parameters parameters of definition
 * @return new instance of refer a friend tracker
 * */
@Suppress("UNUSED_PARAMETER")
internal object ReferFriendEventTrackerDefinition : (Scope, DefinitionParameters) -> ReferFriendEventTracker {

    /**
     * Only the shared event helper is injected. Unlike the sibling trackers, this one takes no
     * event factory.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReferFriendEventTracker {
        val baseEventHelper = scope.get<BaseEventHelper>()

        return ReferFriendEventTracker(baseEventHelper)
    }

}
