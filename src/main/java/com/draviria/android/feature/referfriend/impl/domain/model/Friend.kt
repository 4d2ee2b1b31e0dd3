/*
 * Describes one referred friend by nickname and referral status, with an optional promo code that
 * may be absent.
 */
package com.draviria.android.feature.referfriend.impl.domain.model

import com.draviria.android.shared.money.domain.Money
import org.joda.time.DateTime

data class Friend(
    val nickname: String,
    val status: Status,
    val promoCode: PromoCode?,
) {

    enum class Status {

        Done, Inviter, Registered, Unknown
    }

    /**
     * The promo code's amount can be null, and its Status enum is separate from the friend's
     * Status.
     */
    data class PromoCode(
        val amount: Money?,
        val code: String,
        val createdAt: DateTime,
        val expiration: DateTime,
        val status: Status
    ) {

        enum class Status {

            Expired, Used, Valid, Unknown
        }
    }
}
