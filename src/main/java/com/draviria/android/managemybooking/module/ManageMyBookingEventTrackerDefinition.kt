/*
 * Builds a ManageMyBookingEventTracker for Koin from its event factory and the shared
 * BaseEventHelper, both resolved from the scope.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.managemybooking.tracking.ManageMyBookingEventFactory
import com.draviria.android.managemybooking.tracking.ManageMyBookingEventTracker
import org.koin.core.definition.Definition

/**
 * The get calls resolve by type alone, so any registered binding for these types is used as is.
 */
internal val manageMyBookingEventTrackerDefinition: Definition<ManageMyBookingEventTracker> = {
    ManageMyBookingEventTracker(
        get<ManageMyBookingEventFactory>(),
        get<BaseEventHelper>()
    )
}
