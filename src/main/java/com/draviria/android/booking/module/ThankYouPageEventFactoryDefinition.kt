/*
 * Koin definition that builds a ThankYouPageEventFactory with the ResourcesHelper from the scope
 * as its only dependency; the definition parameters are ignored.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.tracking.ThankYouPageEventFactory
import com.draviria.android.core.helper.ResourcesHelper
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ThankYouPageEventFactoryDefinition : (Scope, DefinitionParameters) -> ThankYouPageEventFactory {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ThankYouPageEventFactory(
        scope.get<ResourcesHelper>()
    )
}
