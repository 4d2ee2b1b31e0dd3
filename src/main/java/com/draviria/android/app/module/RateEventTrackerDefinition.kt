package com.draviria.android.app.module

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.rate.tracking.RateEventFactory
import com.draviria.android.rate.tracking.RateEventTracker

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @param scope koin scope
 * @param parameters parameters of definition
 * @return new instance of rate event tracker
 * */
@Suppress("UNUSED_PARAMETER")
internal object RateEventTrackerDefinition : (Scope, DefinitionParameters) -> RateEventTracker {

    /**
     * Both dependencies are resolved on every call. A missing definition for either makes
     * scope.get throw instead of returning null.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RateEventTracker {
        val factory = scope.get<RateEventFactory>()
        val baseEventHelper = scope.get<BaseEventHelper>()

        return RateEventTracker(factory, baseEventHelper)
    }

}
