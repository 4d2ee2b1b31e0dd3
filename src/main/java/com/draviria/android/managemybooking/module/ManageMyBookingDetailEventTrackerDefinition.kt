/*
 * Wires a ManageMyBookingDetailEventTracker for Koin. Besides its event factory and
 * BaseEventHelper, it also takes the app-level AppEventTracker and the BagsMeasuringEventTracker
 * from the scope.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.app.tracking.AppEventTracker
import com.draviria.android.bagsmeasuring.tracking.BagsMeasuringEventTracker
import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.managemybooking.tracking.ManageMyBookingDetailEventFactory
import com.draviria.android.managemybooking.tracking.ManageMyBookingDetailEventTracker
import org.koin.core.definition.Definition

/**
 * All four dependencies must be resolvable in the Koin graph. They are passed in constructor
 * order, so reordering the get calls changes which argument receives which value.
 */
internal val manageMyBookingDetailEventTrackerDefinition: Definition<ManageMyBookingDetailEventTracker> = {
    ManageMyBookingDetailEventTracker(
        get<ManageMyBookingDetailEventFactory>(),
        get<BaseEventHelper>(),
        get<AppEventTracker>(),
        get<BagsMeasuringEventTracker>()
    )
}
