/*
 * Event record holding a non-null id and two nullable session ids.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

class BillingDetailsEditButtonTapped(
    val id: String,
    val bookingSessionId: String?,
    val searchSessionId: String?
) : BaseLogEvent()
