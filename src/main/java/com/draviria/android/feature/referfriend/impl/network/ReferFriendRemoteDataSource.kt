/*
 * Fetches refer-friend data and sends referral mutations through the Plexus client, returning null
 * without a network call when no usable user is present. The two queries pass the selected
 * currency code, read again on every call. Each request is wrapped in runCatching and handed to
 * getOrNullWithLog.
 */
package com.draviria.android.feature.referfriend.impl.network

import com.apollographql.apollo3.api.ApolloResponse
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.referfriend.impl.network.plexus.PromoValuesQuery
import com.draviria.android.feature.referfriend.impl.network.plexus.ReferFriendQuery
import com.draviria.android.feature.referfriend.impl.network.plexus.SubmitReferralTokenMutation
import com.draviria.android.feature.referfriend.impl.network.plexus.UpdateReferFriendLinkageMutation
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import timber.log.Timber

class ReferFriendRemoteDataSource(
    private val currencyHelper: ICurrencyHelper,
    private val loginEngine: ILoginEngine,
    private val plexusApolloClient: PlexusApolloClient,
) {

    suspend fun getReferFriendsConnection(): ApolloResponse<ReferFriendQuery.Data>? {
        // Returns early when logged out; the user null check below also covers a logged-in state
        // with no user object.
        if (!loginEngine.isLoggedIn()) return null
        val user = loginEngine.user ?: return null
        val currencyCode = currencyHelper.selectedCurrencyCode
        // runCatching turns an exception thrown by execute into a failed Result instead of letting
        // it propagate to the caller.
        return runCatching { plexusApolloClient.query(user, ReferFriendQuery(currencyCode)).execute() }
            .getOrNullWithLog()
    }

    /**
     * Anonymous query with no login check or auth header, so it also runs for logged-out users.
     */
    suspend fun getPromoValues(): ApolloResponse<PromoValuesQuery.Data>? {
        val currencyCode = currencyHelper.selectedCurrencyCode
        Timber.w("Getting promoCode values for currency: %s", currencyCode)
        return runCatching { plexusApolloClient.query(PromoValuesQuery(currencyCode)).execute() }
            .getOrNullWithLog()
    }

    suspend fun updateReferFriendLinkage(): ApolloResponse<UpdateReferFriendLinkageMutation.Data>? {
        if (!loginEngine.isLoggedIn()) return null
        val user = loginEngine.user ?: return null
        return runCatching {
            plexusApolloClient.mutation(user, UpdateReferFriendLinkageMutation()).execute()
        }.getOrNullWithLog()
    }

    suspend fun submitReferralToken(linkingToken: String): ApolloResponse<SubmitReferralTokenMutation.Data>? {
        // Unlike the other authenticated calls, this skips isLoggedIn and only requires a non-null
        // user.
        val user = loginEngine.user ?: return null
        return runCatching {
            plexusApolloClient.mutation(user, SubmitReferralTokenMutation(linkingToken)).execute()
        }.getOrNullWithLog()
    }
}
