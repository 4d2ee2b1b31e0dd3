/*
 * Logs a ticket list request; its status comes from the ManageMyBooking enum, not the Tickets one.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.ManageMyBooking.Status

class TicketsListRequest(
    val status: Status
) : BaseLogEvent()
