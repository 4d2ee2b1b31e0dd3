/*
 * Builds the domain ReferFriendsConnection from a refer-friend query: the user's invited friends,
 * their counters and the promo reward amounts. toReferFriendsConnection drives the work, calling
 * mapFriends for the list, which uses mapStatus, mapPromoCode and mapAmount for each edge, and
 * mapPromoValues for the rewards. Missing values are replaced with defaults (empty list, zero,
 * empty nickname, Unknown status) or null, so a partial response still produces a connection.
 */
package com.draviria.android.feature.referfriend.impl.network.mapper

import com.draviria.android.feature.graphql.plexus.network.type.PromoCodeStatus
import com.draviria.android.feature.graphql.plexus.network.type.ReferFriendStatus
import com.draviria.android.feature.referfriend.impl.domain.model.Friend
import com.draviria.android.feature.referfriend.impl.domain.model.PromoValues
import com.draviria.android.feature.referfriend.impl.domain.model.ReferFriendsConnection
import com.draviria.android.feature.referfriend.impl.network.plexus.ReferFriendQuery
import com.draviria.android.shared.money.domain.CurrencyCode
import com.draviria.android.shared.money.domain.Money
import org.joda.time.DateTime
import timber.log.Timber

class ReferFriendMapper {

    fun toReferFriendsConnection(
        referFriendResponse: ReferFriendQuery.Data.UserViewer.ReferFriend,
        promoValuesResponse: ReferFriendQuery.Data.ReferFriendPromoValues
    ): ReferFriendsConnection {

        // Null counters from the response default to 0, so a value of 0 can mean either none or
        // not reported.
        return ReferFriendsConnection(
            mapFriends(referFriendResponse),
            referFriendResponse.numberOfCompletedInvitees ?: 0,
            referFriendResponse.numberOfPendingInvitees ?: 0,
            referFriendResponse.numberOfValidPromoCodes ?: 0,
            mapPromoValues(promoValuesResponse)
        )
    }

    private fun mapFriends(referFriend: ReferFriendQuery.Data.UserViewer.ReferFriend): List<Friend> {
        // A missing friends connection or edges list yields an empty list rather than null.
        val friendConnection = referFriend.friends ?: return emptyList()
        val edges = friendConnection.edges ?: return emptyList()

        val friends = mutableListOf<Friend>()

        // Every edge produces exactly one Friend in response order; a null edge or node is not
        // skipped but becomes a Friend with empty nickname, Unknown status and no promo code.
        edges.forEach { edge ->
            val nickname = edge?.node?.nickname ?: ""
            val status = edge?.node?.status?.let { mapStatus(it) } ?: Friend.Status.Unknown
            val promoCode = edge?.node?.promoCode?.let { mapPromoCode(it) }

            friends.add(Friend(nickname, status, promoCode))
        }

        return friends
    }

    /**
     * The when has no else branch, so a new ReferFriendStatus constant stops compilation until it
     * is mapped here; the same holds for the PromoCodeStatus overload below.
     */
    private fun mapStatus(status: ReferFriendStatus): Friend.Status {
        return when (status) {
            ReferFriendStatus.INVITER -> Friend.Status.Inviter
            ReferFriendStatus.REGISTERED -> Friend.Status.Registered
            ReferFriendStatus.DONE -> Friend.Status.Done
            ReferFriendStatus.UNKNOWN__ -> Friend.Status.Unknown
        }
    }

    /**
     * Only amount and status get null handling here; createdAt and expiration are used without
     * checks, and a missing amount still gives a PromoCode whose amount is null.
     */
    private fun mapPromoCode(promoCode: ReferFriendQuery.Data.UserViewer.ReferFriend.Friends.Edge.Node.PromoCode): Friend.PromoCode {
        val amount = mapAmount(promoCode.amount)
        val code = promoCode.code
        // Both timestamps pass through epoch milliseconds into Joda DateTime, which drops any
        // sub-millisecond part and uses the JVM default time zone.
        val createdAt = DateTime(promoCode.createdAt.toInstant().toEpochMilli())
        val expiredAt = DateTime(promoCode.expiration.toInstant().toEpochMilli())
        val status = promoCode.status?.let { mapStatus(it) } ?: Friend.PromoCode.Status.Unknown

        return Friend.PromoCode(amount, code, createdAt, expiredAt, status)
    }

    /**
     * Returns null and logs when the amount or currency code is missing; otherwise the amount is
     * converted to Double, for example amount 5 with code "USD" becomes Money(5.0,
     * CurrencyCode("USD")).
     */
    private fun mapAmount(amount: ReferFriendQuery.Data.UserViewer.ReferFriend.Friends.Edge.Node.PromoCode.Amount): Money? {
        val amountValue = amount.amount ?: return null.also {
            Timber.e("PromoCode.Amount.mapAmount(): amount is null")
        }
        val currencyCode = amount.currency?.code ?: return null.also {
            Timber.e("PromoCode.Amount.mapAmount(): currency?.code is null")
        }
        return Money(amountValue.toDouble(), CurrencyCode(currencyCode))
    }

    private fun mapStatus(status: PromoCodeStatus): Friend.PromoCode.Status {
        return when (status) {
            PromoCodeStatus.VALID -> Friend.PromoCode.Status.Valid
            PromoCodeStatus.EXPIRED -> Friend.PromoCode.Status.Expired
            PromoCodeStatus.USED -> Friend.PromoCode.Status.Used
            PromoCodeStatus.UNKNOWN__ -> Friend.PromoCode.Status.Unknown
        }
    }

    /**
     * Same steps as PromoValuesMapper but over this query's own generated types; an absent field
     * gives null silently, while a present one missing its amount or currency code is logged by
     * the matching overload below.
     */
    private fun mapPromoValues(promoValues: ReferFriendQuery.Data.ReferFriendPromoValues) = PromoValues(
        promoValues.inviteeAmount?.let { mapPromoValue(it) },
        promoValues.inviterAmount?.let { mapPromoValue(it) },
        promoValues.minimumBookingValue?.let { mapPromoValue(it) }
    )

    private fun mapPromoValue(promoValue: ReferFriendQuery.Data.ReferFriendPromoValues.InviteeAmount): Money? {
        val amount = promoValue.amount ?: return null.also {
            Timber.e("InviteeAmount.mapPromoValue(), amount is null")
        }
        val currencyCode = promoValue.currency?.code ?: return null.also {
            Timber.e("InviteeAmount.mapPromoValue(), currency.code is null")
        }
        return Money(amount.toDouble(), CurrencyCode(currencyCode))
    }

    private fun mapPromoValue(promoValue: ReferFriendQuery.Data.ReferFriendPromoValues.InviterAmount): Money? {
        val amount = promoValue.amount ?: return null.also {
            Timber.e("InviterAmount.mapPromoValue(), amount is null")
        }
        val currencyCode = promoValue.currency?.code ?: return null.also {
            Timber.e("InviterAmount.mapPromoValue(), currency.code is null")
        }
        return Money(amount.toDouble(), CurrencyCode(currencyCode))
    }

    private fun mapPromoValue(promoValue: ReferFriendQuery.Data.ReferFriendPromoValues.MinimumBookingValue): Money? {
        val amount = promoValue.amount ?: return null.also {
            Timber.e("MinimumBookingValue.mapPromoValue(), amount is null")
        }
        val currencyCode = promoValue.currency?.code ?: return null.also {
            Timber.e("MinimumBookingValue.mapPromoValue(), currency.code is null")
        }
        return Money(amount.toDouble(), CurrencyCode(currencyCode))
    }
}
