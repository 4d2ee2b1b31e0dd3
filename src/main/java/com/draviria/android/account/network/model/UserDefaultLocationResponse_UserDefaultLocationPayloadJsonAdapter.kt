/*
 * Picks the concrete UserDefaultLocationPayload subclass from the "__typename" field. "UserData"
 * maps to UserData and "AppError" to AppError, each then read with the adapter Moshi supplies for
 * that subclass. Because of withDefaultValue(null), an object whose label matches neither subclass
 * comes back as null instead of failing. That null result is why this adapter's type is nullable.
 */
package com.draviria.android.account.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

@OptIn(kotlin.ExperimentalStdlibApi::class)
class UserDefaultLocationResponse_UserDefaultLocationPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserDefaultLocationResponse.UserDefaultLocationPayload?>() {
    /**
     * The cast narrows the factory's untyped create result to the payload type, so fromJson and
     * toJson can delegate without casting.
     */
    @Suppress("UNCHECKED_CAST")
    private val runtimeAdapter =
        PolymorphicJsonAdapterFactory.of(UserDefaultLocationResponse.UserDefaultLocationPayload::class.java, "__typename")
            .withSubtype(UserDefaultLocationResponse.UserDefaultLocationPayload.UserData::class.java, "UserData")
            .withSubtype(UserDefaultLocationResponse.UserDefaultLocationPayload.AppError::class.java, "AppError")
            .withDefaultValue(null)
            .create(UserDefaultLocationResponse.UserDefaultLocationPayload::class.java, emptySet(), moshi)
            as JsonAdapter<UserDefaultLocationResponse.UserDefaultLocationPayload>

    override fun fromJson(reader: JsonReader): UserDefaultLocationResponse.UserDefaultLocationPayload? =
        runtimeAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: UserDefaultLocationResponse.UserDefaultLocationPayload?) =
        runtimeAdapter.toJson(writer, value)
}
