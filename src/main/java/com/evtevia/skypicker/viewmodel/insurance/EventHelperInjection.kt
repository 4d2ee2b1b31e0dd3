/*
 * Provides EventHelper on demand by querying Koin's root scope with the stored qualifier and
 * parameters.
 */
@file:OptIn(KoinInternalApi::class)

package com.evtevia.skypicker.viewmodel.insurance

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.core.helper.EventHelper
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EventHelperInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<EventHelper> {

    override fun invoke(): EventHelper {

        val koin = component.getKoin()
        // No result is stored, so each invoke redoes the lookup; if no matching definition exists,
        // Koin throws instead of returning null.
        return koin.scopeRegistry.rootScope.get(
            EventHelper::class,
            qualifier,
            parameters
        )
    }
}
