/*
 * Event record of missing items, their separately passed count and two nullable session ids;
 * nothing checks the count against the list size.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

class BillingDetailsAddBillingDetailsLeft(
    val missingItemsCount: Int,
    val missingItems: List<Any>,
    val bookingSessionId: String?,
    val searchSessionId: String?
) : BaseLogEvent()
