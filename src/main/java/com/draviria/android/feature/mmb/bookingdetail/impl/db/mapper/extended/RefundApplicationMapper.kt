/*
 * Turns a booking's stored refund applications into API-model RefundApplication values, one for
 * each non-null entry, in list order. from walks the list and calls mapReason and mapStatus for
 * each entry. Both helpers compare the stored string with the value of the matching
 * IRefundApplication enum constant and fall back to Unknown, so an unlisted value never throws.
 * The mapper holds no state between calls.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended

import com.draviria.android.feature.mmb.bookingdetail.api.model.extended.RefundApplication
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking
import com.draviria.android.feature.realm.api.domain.deprecated.IRefundApplication

class RefundApplicationMapper {

    fun from(booking: IBooking): List<RefundApplication> {
        // A null list gives an empty result, and null elements are dropped rather than mapped, so
        // [null, a] gives one application. A null refundOfferIds becomes an empty list, so the
        // result never holds a null list.
        return booking.refundApplicationList.orEmpty().filterNotNull().map { refundApplication ->
            RefundApplication(
                id = refundApplication.id,
                reason = mapReason(refundApplication),
                status = mapStatus(refundApplication),
                refundOfferIds = refundApplication.refundOfferIds.orEmpty(),
            )
        }
    }

    private fun mapReason(refundApplication: IRefundApplication): RefundApplication.Reason {
        return when (refundApplication.reason) {
            IRefundApplication.Reason.ASSISTED_REFUND.value -> RefundApplication.Reason.AssistedRefund
            IRefundApplication.Reason.PRIORITY_REFUND.value -> RefundApplication.Reason.PriorityRefund
            else -> RefundApplication.Reason.Unknown
        }
    }

    private fun mapStatus(refundApplication: IRefundApplication): RefundApplication.Status {
        return when (refundApplication.refundState) {
            IRefundApplication.RefundState.ACTION_REQUIRED.value -> RefundApplication.Status.ActionRequired
            IRefundApplication.RefundState.REQUESTED.value -> RefundApplication.Status.Requested
            IRefundApplication.RefundState.WAITING_FOR_CARRIER.value -> RefundApplication.Status.WaitingForCarrier
            IRefundApplication.RefundState.CARRIER_IS_REFUNDING.value -> RefundApplication.Status.CarrierIsRefunding
            IRefundApplication.RefundState.REFUNDED.value -> RefundApplication.Status.Refunded
            IRefundApplication.RefundState.NON_REFUNDABLE.value -> RefundApplication.Status.NonRefundable
            else -> RefundApplication.Status.Unknown
        }
    }
}
