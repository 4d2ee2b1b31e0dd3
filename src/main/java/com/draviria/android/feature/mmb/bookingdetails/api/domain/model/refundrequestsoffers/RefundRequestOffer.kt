/*
 * Describes one refund offer by its kind, its progress and a redirect target, each as a nested
 * type.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.model.refundrequestsoffers

data class RefundRequestOffer(
    val title: Title,
    val status: Status,
    val action: Action,
) {

    enum class Title {
        AssistedRefund,
        PriorityRefund,
        TripRefund,
        CarrierRefund,
        Unknown,
    }

    /**
     * Like Title, this enum lists Unknown next to its named values.
     */
    enum class Status {
        Requested,
        WaitingForCarrier,
        CarrierIsRefunding,
        Refunded,
        NonRefundable,
        ActionRequired,
        Unknown,
    }

    /**
     * The redirect URL is a plain String, and no format is checked here.
     */
    data class Action(
        val redirectUrl: String,
    )
}
