/*
 * Koin definition that builds a ThankYouPageEventTracker from the ThankYouPageEventFactory and the
 * shared BaseEventHelper.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.tracking.ThankYouPageEventFactory
import com.draviria.android.booking.tracking.ThankYouPageEventTracker
import com.draviria.android.core.helper.BaseEventHelper
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ThankYouPageEventTrackerDefinition : (Scope, DefinitionParameters) -> ThankYouPageEventTracker {

    /**
     * Both come from the scope, so a ThankYouPageEventFactory definition must be registered for
     * this lookup to succeed.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ThankYouPageEventTracker(
        scope.get<ThankYouPageEventFactory>(),
        scope.get<BaseEventHelper>()
    )
}
