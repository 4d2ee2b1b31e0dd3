/*
 * Event record keeping missing and value-error items in separate lists, each with its own count
 * passed alongside rather than derived, plus session ids.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

class BillingDetailsValidationError(
    val missingItemsCount: Int,
    val valueErrorItemsCount: Int,
    val missingItems: List<Any>,
    val valueErrorItems: List<Any>,
    val bookingSessionId: String?,
    val searchSessionId: String?
) : BaseLogEvent()
