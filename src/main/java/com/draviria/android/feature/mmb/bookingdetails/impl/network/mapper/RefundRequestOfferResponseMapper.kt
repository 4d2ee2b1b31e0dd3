/*
 * Converts the refund request offers of a booking into domain RefundRequestOffer objects, keeping
 * their order. Title and status strings map to enums, and unrecognized ones are logged via Timber
 * and become Unknown, so one unexpected value does not stop the mapping. The action carries only
 * the redirect URL.
 */
package com.draviria.android.feature.mmb.bookingdetails.impl.network.mapper

import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.refundrequestsoffers.RefundRequestOffer
import com.draviria.android.feature.mmb.bookingdetails.api.domain.network.BookingDetailsResponse
import timber.log.Timber

class RefundRequestOfferResponseMapper {

    /**
     * The public overload takes the whole list and passes each element to the private single-offer
     * overload by function reference. It returns a plain List, so callers that need an immutable
     * list convert it themselves.
     */
    fun from(response: List<BookingDetailsResponse.RefundRequestOffer>) = response.map(::from)

    private fun from(response: BookingDetailsResponse.RefundRequestOffer) = RefundRequestOffer(
        title = mapTitle(response),
        status = mapStatus(response),
        action = mapAction(response)
    )

    /**
     * Exact match only: a value such as "Trip_Refund" or an empty string falls to else and becomes
     * Title.Unknown.
     */
    private fun mapTitle(offer: BookingDetailsResponse.RefundRequestOffer) =
        when (val title = offer.title) {
            "trip_refund" -> RefundRequestOffer.Title.TripRefund
            "priority_refund" -> RefundRequestOffer.Title.PriorityRefund
            "carrier_refund" -> RefundRequestOffer.Title.CarrierRefund
            "assisted_refund" -> RefundRequestOffer.Title.AssistedRefund
            else -> {
                Timber.wtf("Unknown refund request offer title: $title")
                RefundRequestOffer.Title.Unknown
            }
        }

    private fun mapAction(offer: BookingDetailsResponse.RefundRequestOffer) =
        RefundRequestOffer.Action(redirectUrl = offer.action.redirectUrl)

    /**
     * Like the title, status strings are matched exactly; any other value is logged and mapped to
     * Status.Unknown.
     */
    private fun mapStatus(offer: BookingDetailsResponse.RefundRequestOffer) =
        when (val status = offer.status) {
            "refunded" -> RefundRequestOffer.Status.Refunded
            "carrier_is_refunding" -> RefundRequestOffer.Status.CarrierIsRefunding
            "waiting_for_carrier" -> RefundRequestOffer.Status.WaitingForCarrier
            "non_refundable" -> RefundRequestOffer.Status.NonRefundable
            "action_required" -> RefundRequestOffer.Status.ActionRequired
            "requested" -> RefundRequestOffer.Status.Requested
            else -> {
                Timber.wtf("Unknown refund request offer status: $status")
                RefundRequestOffer.Status.Unknown
            }
        }
}
