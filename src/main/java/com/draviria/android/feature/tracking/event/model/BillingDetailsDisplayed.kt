/*
 * Event record of a required Source and BillingDetailsLogging.Screen plus two session ids, which
 * are the only fields that accept null.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.BillingDetailsLogging

class BillingDetailsDisplayed(
    val source: Source,
    val screen: BillingDetailsLogging.Screen,
    val bookingSessionId: String?,
    val searchSessionId: String?
) : BaseLogEvent()
