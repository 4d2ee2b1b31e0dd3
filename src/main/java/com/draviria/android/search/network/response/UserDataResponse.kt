/*
 * Describes the userData payload. It may be null or one of two result shapes: a list of default
 * locations, or an application error that carries an optional code and message.
 */
package com.draviria.android.search.network.response

import com.draviria.android.search.network.GraphQLErrorFactory
import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDataResponse(val userData: UserDataResult?) {

    @Union(unionTypes = [UserDataResult.UserData::class, UserDataResult.AppError::class])
    @JsonClass(generateAdapter = true)
    sealed class UserDataResult {

        @JsonClass(generateAdapter = true)
        class UserData(val defaultLocations: List<DefaultLocation>) : UserDataResult()

        /**
         * Both properties override members of GraphQLErrorFactory.AppError and may be null.
         */
        @JsonClass(generateAdapter = true)
        class AppError(override val code: String?, override val message: String?) : UserDataResult(),
            GraphQLErrorFactory.AppError
    }
}
