/*
 * Describes a refund application by its non-null id, its reason and state strings, and the refund
 * offer ids it covers. Its enums list the known reason and state values.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

interface IRefundApplication {
    val id: Int
    val reason: String?
    val refundOfferIds: List<Int>?
    val refundState: String?

    enum class Reason constructor(val value: String?) {
        ASSISTED_REFUND("assisted_refund"),
        PRIORITY_REFUND("priority_refund"),
        UNKNOWN("unknown_refund")
    }

    enum class RefundState constructor(val value: String?) {
        ACTION_REQUIRED("action_required"),
        REQUESTED("requested"),
        WAITING_FOR_CARRIER("waiting_for_carrier"),
        CARRIER_IS_REFUNDING("carrier_is_refunding"),
        REFUNDED("refunded"),
        NON_REFUNDABLE("non_refundable"),
        UNKNOWN("unknown")
    }
}
