/*
 * Event record with a non-null id and two session ids that may be null.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

class BillingDetailsDeleted(
    val id: String,
    val bookingSessionId: String?,
    val searchSessionId: String?
) : BaseLogEvent()
