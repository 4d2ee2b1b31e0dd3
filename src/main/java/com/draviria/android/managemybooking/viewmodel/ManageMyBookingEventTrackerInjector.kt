package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.managemybooking.tracking.ManageMyBookingEventTracker
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ManageMyBookingEventTrackerInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ManageMyBookingEventTracker?> {
    /**
     * Resolves the tracker from the root scope on every invoke, forwarding the qualifier and
     * parameters given at construction.
     */
    override fun invoke(): ManageMyBookingEventTracker? = component.getKoin().scopeRegistry.rootScope.get(
        ManageMyBookingEventTracker::class,
        qualifier,
        parameters
    )
}
