/*
 * Builds the Refunds model for a booking from two lists. Applications come from the injected
 * RefundApplicationMapper and offers from mapRefundOffers. Both lists are mapped separately from
 * the same booking, so neither depends on the other.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended

import com.draviria.android.feature.mmb.bookingdetail.api.model.extended.RefundOffer
import com.draviria.android.feature.mmb.bookingdetail.api.model.extended.Refunds
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking

class RefundsMapper(
    private val refundApplicationMapper: RefundApplicationMapper
) {

    fun from(source: IBooking): Refunds {
        return Refunds(
            applications = refundApplicationMapper.from(source),
            offers = mapRefundOffers(source),
        )
    }

    private fun mapRefundOffers(booking: IBooking): List<RefundOffer> {
        // A null list and null entries are skipped. The type is lowercased before matching, so
        // "OUT_OF_POCKET" becomes OutOfPocket, while a null or unlisted type becomes Unknown.
        return booking.refundOffersList.orEmpty().filterNotNull().map { refundOffer ->
            RefundOffer(
                id = refundOffer.id,
                type = when (refundOffer.type?.lowercase()) {
                    "alternative_method" -> RefundOffer.Type.AlternativeMethod
                    "out_of_pocket" -> RefundOffer.Type.OutOfPocket
                    "proactive_refund" -> RefundOffer.Type.ProactiveRefund
                    "credits_incentivisation" -> RefundOffer.Type.CreditsIncentivisation
                    else -> RefundOffer.Type.Unknown
                },
            )
        }
    }
}
