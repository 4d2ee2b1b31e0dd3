/*
 * Builds a TicketEventTracker for Koin from the TicketEventFactory and BaseEventHelper resolved in
 * the scope.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.managemybooking.tracking.TicketEventFactory
import com.draviria.android.managemybooking.tracking.TicketEventTracker
import org.koin.core.definition.Definition

/**
 * Both get calls resolve by type with no qualifier, in constructor order.
 */
internal val ticketEventTrackerDefinition: Definition<TicketEventTracker> = {
    TicketEventTracker(
        get<TicketEventFactory>(),
        get<BaseEventHelper>()
    )
}
