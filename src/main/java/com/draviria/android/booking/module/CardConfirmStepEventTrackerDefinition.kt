/*
 * Koin definition that builds a CardConfirmStepEventTracker from the CardConfirmStepEventFactory
 * and BaseEventHelper in the scope.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.tracking.CardConfirmStepEventFactory
import com.draviria.android.booking.tracking.CardConfirmStepEventTracker
import com.draviria.android.core.helper.BaseEventHelper
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CardConfirmStepEventTrackerDefinition : (Scope, DefinitionParameters) -> CardConfirmStepEventTracker {

    /**
     * Koin's get throws if no matching definition is registered, so a factory definition must be
     * loaded wherever this tracker is resolved.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CardConfirmStepEventTracker(
        scope.get<CardConfirmStepEventFactory>(),
        scope.get<BaseEventHelper>()
    )
}
