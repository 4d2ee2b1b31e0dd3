package com.evtevia.skypicker.realm

import com.draviria.android.feature.realm.api.domain.deprecated.IRefundApplication
import com.draviria.android.managemybooking.model.RefundApplicationReason
import com.draviria.android.managemybooking.model.RefundApplicationRefundState
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm needs an open class with a no-arg constructor, which the defaults supply.
 */
open class RRefundApplication(
        @PrimaryKey override var id: Int = -1,
        override var reason: String? = null,
        override var refundState: String? = null,
        override var refundOfferIds: RealmList<Int> = RealmList()
) : RealmObject(), IRefundApplication {

    /** The stored reason as the old screens read it; a missing or unlisted one is UNKNOWN. */
    val reasonType: RefundApplicationReason
        get() = RefundApplicationReason.entries.firstOrNull { it.value == reason } ?: RefundApplicationReason.UNKNOWN

    /** The stored refund state as the old screens read it; a missing or unlisted one is UNKNOWN. */
    val refundStateType: RefundApplicationRefundState
        get() = RefundApplicationRefundState.entries.firstOrNull { it.value == refundState } ?: RefundApplicationRefundState.UNKNOWN

    /** Closed once refunded or found non-refundable. */
    fun isClosed(): Boolean =
        refundStateType == RefundApplicationRefundState.REFUNDED || refundStateType == RefundApplicationRefundState.NON_REFUNDABLE
}
