/*
 * Groups the invitee reward, the inviter reward and the minimum booking value, each an optional
 * Money.
 */
package com.draviria.android.feature.referfriend.impl.domain.model

import com.draviria.android.shared.money.domain.Money

data class PromoValues(
    val inviteeAmount: Money?,
    val inviterAmount: Money?,
    val minimumBookingValue: Money?,
)
