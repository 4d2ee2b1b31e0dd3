/*
 * Fetches refer-a-friend data through the remote data source and maps the GraphQL responses into
 * domain models. Every method follows the same path: call the data source, log each response error
 * with Timber, then map the data if it is present. Response errors are only logged, so each result
 * depends on the data field alone.
 */
package com.draviria.android.feature.referfriend.impl.domain

import com.draviria.android.feature.referfriend.impl.domain.model.Linkage
import com.draviria.android.feature.referfriend.impl.domain.model.PromoValues
import com.draviria.android.feature.referfriend.impl.domain.model.ReferFriendsConnection
import com.draviria.android.feature.referfriend.impl.domain.model.SubmitReferralTokenResult
import com.draviria.android.feature.referfriend.impl.domain.usecase.MapSubmitReferralTokenResultUseCase
import com.draviria.android.feature.referfriend.impl.domain.usecase.MapValidateReferralTokenResultUseCase
import com.draviria.android.feature.referfriend.impl.network.ReferFriendRemoteDataSource
import com.draviria.android.feature.referfriend.impl.network.mapper.LinkageUpdateMapper
import com.draviria.android.feature.referfriend.impl.network.mapper.PromoValuesMapper
import com.draviria.android.feature.referfriend.impl.network.mapper.ReferFriendMapper
import com.draviria.android.feature.referfriend.impl.network.plexus.ReferFriendQuery.Data.Viewer.Companion.asUser
import timber.log.Timber

class ReferFriendRepository(
    private val remoteDataSource: ReferFriendRemoteDataSource,
    private val linkageUpdateMapper: LinkageUpdateMapper,
    private val promoValuesMapper: PromoValuesMapper,
    private val referFriendMapper: ReferFriendMapper,
    private val mapSubmitReferralTokenResultUseCase: MapSubmitReferralTokenResultUseCase,
    private val mapValidateReferralTokenResultUseCase: MapValidateReferralTokenResultUseCase,
) {

    suspend fun getReferFriendsConnection(): ReferFriendsConnection? {
        val apolloResponse = remoteDataSource.getReferFriendsConnection()

        // A GraphQL response can carry both errors and data, so errors are logged without blocking
        // the mapping below.
        apolloResponse?.errors?.forEach { error ->
            Timber.e("getReferFriendsConnection(): error: $error")
        }

        return apolloResponse?.data
            ?.run {
                // Gives null unless the viewer is a user with a referFriend connection and
                // referFriendPromoValues is also present, because the mapper needs both.
                // return@run hands the mapped value, or null, out of the run block.
                viewer
                    ?.asUser()
                    ?.referFriend
                    ?.let { connection ->
                        return@run referFriendPromoValues?.let { promoValues ->
                            referFriendMapper.toReferFriendsConnection(
                                connection,
                                promoValues,
                            )
                        }
                    }
            }
    }

    // region Promo Values

    suspend fun getPromoValues(): PromoValues? {
        val apolloResponse = remoteDataSource.getPromoValues()

        apolloResponse?.errors?.forEach { error ->
            Timber.e("getPromoValues(): error: $error")
        }

        // A null response, null data or missing promo values all lead to null.
        return apolloResponse?.data?.referFriendPromoValues?.let {
            promoValuesMapper.toPromoValue(it)
        }
    }

    // endregion

    // region Linkage, UpdateReferFriendLinkage

    suspend fun updateLinkage(): Linkage? {
        val apolloResponse = remoteDataSource.updateReferFriendLinkage()

        apolloResponse?.errors?.forEach { error ->
            Timber.e("updateLinkage(): error: $error")
        }

        // Null when the mutation returned no linkage, and also when the response itself is null.
        return apolloResponse?.data
            ?.updateReferFriendLinkage
            ?.linkage
            ?.let { linkage ->
                linkageUpdateMapper.toLinkage(linkage)
            }
    }

    // endregion

    // region Refer a friend with a referral token

    suspend fun submitReferralToken(token: String): SubmitReferralTokenResult =
        remoteDataSource.submitReferralToken(token).let { apolloResponse ->
            apolloResponse?.errors?.forEach {
                Timber.e("submitReferralToken(): error: $it")
            }
            // Unlike the other methods, this one always returns a result. Null data, including
            // data from a null response, is passed to the use case, which decides how it is
            // mapped.
            mapSubmitReferralTokenResultUseCase(apolloResponse?.data)
        }

    // endregion
}
