/*
 * Decodes and encodes the sealed UserDataResult by its __typename key. The label UserData selects
 * the UserData subtype and the label AppError selects AppError, and each is then read by its own
 * adapter. Any other label decodes to null because of the null default value. Both overrides
 * forward to the single runtime adapter built in init.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class UserDataResponse_UserDataResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserDataResponse.UserDataResult>() {
    private val runtimeAdapter: JsonAdapter<UserDataResponse.UserDataResult>

    init {
        runtimeAdapter = PolymorphicJsonAdapterFactory.of(UserDataResponse.UserDataResult::class.java, "__typename")
            .withSubtype(UserDataResponse.UserDataResult.UserData::class.java, "UserData")
            .withSubtype(UserDataResponse.UserDataResult.AppError::class.java, "AppError")
            .withDefaultValue(null)
            .create(UserDataResponse.UserDataResult::class.java, emptySet(), moshi) as JsonAdapter<UserDataResponse.UserDataResult>
    }

    override fun fromJson(reader: JsonReader): UserDataResponse.UserDataResult? =
        runtimeAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: UserDataResponse.UserDataResult?) {
        runtimeAdapter.toJson(writer, value)
    }
}
