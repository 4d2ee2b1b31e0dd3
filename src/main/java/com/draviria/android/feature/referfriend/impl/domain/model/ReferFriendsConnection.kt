/*
 * Bundles the friends list with invitee counts, the valid promo code count and the promo values.
 */
package com.draviria.android.feature.referfriend.impl.domain.model

data class ReferFriendsConnection(
    val friends: List<Friend>,
    val completedInvitees: Int,
    val pendingInvitees: Int,
    val validPromoCodes: Int,
    val promoValues: PromoValues
)
