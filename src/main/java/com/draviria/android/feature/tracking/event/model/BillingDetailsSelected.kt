/*
 * Event record combining an id, a Source and an availableDetails count with two nullable session
 * ids, all set once at construction.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source

class BillingDetailsSelected(
    val id: String,
    val source: Source,
    val availableDetails: Int,
    val bookingSessionId: String?,
    val searchSessionId: String?
) : BaseLogEvent()
