/*
 * Copies a refund offer response into an RRefundOffer, keeping the id and storing the type by its
 * name as a string.
 */
package com.evtevia.skypicker.realm.mapper

import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.RefundOfferResponse
import com.evtevia.skypicker.realm.RRefundOffer

class RRefundOfferMapper {
    fun from(refundOffer: RefundOfferResponse) = RRefundOffer(
            id = refundOffer.id,
            type = refundOffer.type.name
    )
}
