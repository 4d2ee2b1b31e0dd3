package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.core.helper.EventHelper
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EventHelperInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<EventHelper?> {
    /**
     * Always uses the root scope. Qualifier and parameters are forwarded exactly as passed to the
     * constructor.
     */
    override fun invoke(): EventHelper? = component.getKoin().scopeRegistry.rootScope.get(
        EventHelper::class,
        qualifier,
        parameters
    )
}
