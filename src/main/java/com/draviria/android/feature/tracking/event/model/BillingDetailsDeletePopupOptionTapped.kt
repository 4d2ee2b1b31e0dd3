/*
 * Event record pairing a required id with the chosen BillingDetailsLogging.DeleteOption and two
 * nullable session ids, all fixed at construction.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.BillingDetailsLogging

class BillingDetailsDeletePopupOptionTapped(
    val id: String,
    val option: BillingDetailsLogging.DeleteOption,
    val bookingSessionId: String?,
    val searchSessionId: String?
) : BaseLogEvent()
