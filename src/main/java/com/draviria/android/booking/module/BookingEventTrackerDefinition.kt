/*
 * Koin definition that builds a BookingEventTracker from an event factory, the shared event
 * helper, the Riskified helper and resources, all resolved from the scope.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.helper.RiskifiedHelper
import com.draviria.android.booking.tracking.BookingEventFactory
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.core.helper.ResourcesHelper
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object BookingEventTrackerDefinition : (Scope, DefinitionParameters) -> BookingEventTracker {

    /**
     * StepsEngine goes in as a trailing lambda, not an instance, so the scope lookup runs only
     * when the tracker calls it, not while the tracker is built.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = BookingEventTracker(
        scope.get<BookingEventFactory>(),
        scope.get<BaseEventHelper>(),
        scope.get<RiskifiedHelper>(),
        scope.get<ResourcesHelper>()
    ) { scope.get<StepsEngine>() }
}
