/*
 * Logs that the PkPass detail of one booking was opened.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

class TicketsPkPassDetailOpened(
    val bookingId: Int
) : BaseLogEvent()
