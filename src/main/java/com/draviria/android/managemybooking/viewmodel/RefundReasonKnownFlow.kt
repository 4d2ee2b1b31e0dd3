/*
 * Emits, per refund application, whether its reason type differs from
 * RefundApplicationReason.UNKNOWN, so any other reason counts as known.
 */
package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.managemybooking.model.RefundApplicationReason
import com.evtevia.skypicker.realm.RRefundApplication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class RefundReasonKnownFlow(
    private val upstream: Flow<RRefundApplication>
) : Flow<Boolean> by (
    upstream.map { refundApplication ->
        RefundApplicationReason.UNKNOWN != refundApplication.reasonType
    }
)
