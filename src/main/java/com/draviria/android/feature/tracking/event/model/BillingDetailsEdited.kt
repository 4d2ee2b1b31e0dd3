/*
 * Event record of an id, the edited fields and their count, which is passed separately rather than
 * computed from the list.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

class BillingDetailsEdited(
    val id: String,
    val editedFields: List<Any>,
    val editedFieldsCount: Int,
    val bookingSessionId: String?,
    val searchSessionId: String?
) : BaseLogEvent()
