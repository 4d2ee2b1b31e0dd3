/*
 * Models a response whose userData is either a list of default locations or an error with optional
 * code and message, and is null when absent. Moshi decodes the sealed result through its own
 * adapter, which picks the subtype and hands the object to the subtype's adapter.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.draviria.android.feature.search.base.network.GraphQLErrorFactory
import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDataResponse(
    val userData: UserDataResult?
) {

    /**
     * The sealed parent can't be built directly, so decoding must choose one of these two subtypes
     * from the JSON.
     */
    @Union(unionTypes = [UserDataResult.UserData::class, UserDataResult.AppError::class])
    @JsonClass(generateAdapter = true)
    sealed class UserDataResult {

        @JsonClass(generateAdapter = true)
        data class UserData(
            val defaultLocations: List<DefaultLocation>
        ) : UserDataResult()

        @JsonClass(generateAdapter = true)
        data class AppError(
            override val code: String?,
            override val message: String?
        ) : UserDataResult(), GraphQLErrorFactory.AppError
    }
}
