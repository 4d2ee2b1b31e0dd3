/*
 * Logs that the ticket PDFs of one booking were deleted.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

class TicketsPdfsDeleted(
    val bookingId: Int
) : BaseLogEvent()
