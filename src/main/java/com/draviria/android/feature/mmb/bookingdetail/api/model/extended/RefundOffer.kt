/*
 * Models one refund offer, identified by id and classed by a Type value.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.extended

data class RefundOffer(
    val id: Int,
    val type: Type
) {
    enum class Type {
        AlternativeMethod,
        CreditsIncentivisation,
        OutOfPocket,
        ProactiveRefund,
        Unknown
    }
}
