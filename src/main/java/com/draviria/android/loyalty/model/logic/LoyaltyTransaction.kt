/*
 * Immutable value for one loyalty wallet transaction; every field has a default, and NONE, the
 * default type, is never produced by the factory's type mapping.
 */
package com.draviria.android.loyalty.model.logic

import com.draviria.mobile.util.model.JsonObject
import org.joda.time.DateTime

data class LoyaltyTransaction(
    val id: String = "",
    val date: DateTime = DateTime(0),
    val points: Int = 0,
    val totalPoints: Int = 0,
    val transactionType: Type = Type.NONE,
    val isPending: Boolean = false,
    val bookingId: Int = 0
) : JsonObject() {

    enum class Type {
        BOOKING_BONUS,
        ANCILLARY_BONUS,
        ANCILLARY_DISCOUNT,
        BOOKING_DISCOUNT,
        LOYALTY_ACTIVATION,
        MOBILE_APP_ACTIVATION,
        POINT_EXPIRATION,
        REFUND,
        NONE
    }
}
