/*
 * Event record of a Source, an availableDetails count and two nullable session ids, built through
 * the no-argument BaseLogEvent constructor.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source

class BillingDetailsAddBillingDetailsSelected(
    val source: Source,
    val availableDetails: Int,
    val bookingSessionId: String?,
    val searchSessionId: String?
) : BaseLogEvent()
