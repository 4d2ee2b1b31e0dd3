/*
 * Event record carrying an id and two nullable session ids, nothing else.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

class BillingDetailsAdded(
    val id: String,
    val bookingSessionId: String?,
    val searchSessionId: String?
) : BaseLogEvent()
