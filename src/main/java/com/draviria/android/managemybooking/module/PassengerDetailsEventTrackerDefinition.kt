/*
 * Supplies Koin with a PassengerDetailsEventTracker, built from its event factory and the shared
 * BaseEventHelper taken from the scope.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.managemybooking.tracking.PassengerDetailsEventFactory
import com.draviria.android.managemybooking.tracking.PassengerDetailsEventTracker
import org.koin.core.definition.Definition

/**
 * The two arguments are positional and must match the order of the tracker's constructor
 * parameters.
 */
internal val passengerDetailsEventTrackerDefinition: Definition<PassengerDetailsEventTracker> = {
    PassengerDetailsEventTracker(
        get<PassengerDetailsEventFactory>(),
        get<BaseEventHelper>()
    )
}
