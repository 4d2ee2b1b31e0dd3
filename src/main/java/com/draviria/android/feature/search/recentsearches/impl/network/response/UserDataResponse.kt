/*
 * Declares the response shape for fetching user data. It holds an optional userData that is either
 * a UserData with the recent searches list or an AppError with an optional code and message.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.draviria.android.feature.search.base.network.GraphQLErrorFactory
import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDataResponse(
    val userData: UserDataResult?
) {
    @JsonClass(generateAdapter = true)
    @Union(unionTypes = [UserDataResult.UserData::class, UserDataResult.AppError::class])
    sealed class UserDataResult {

        @JsonClass(generateAdapter = true)
        data class UserData(
            val recentSearches: List<RecentSearchResponse>
        ) : UserDataResult()

        /**
         * Implements GraphQLErrorFactory.AppError, so this branch exposes its code and message
         * through that interface.
         */
        @JsonClass(generateAdapter = true)
        data class AppError(
            override val code: String?,
            override val message: String?
        ) : UserDataResult(), GraphQLErrorFactory.AppError
    }
}
