/*
 * Decodes the sealed result by reading its __typename label and passing the object to the adapter
 * for the matching subtype: "AppError" gives AppError and "UserData" gives UserData. An
 * unrecognised label decodes to null rather than failing. An object with no __typename at all
 * still makes the polymorphic adapter throw.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.draviria.android.feature.search.placepicker.impl.network.model.UserDataResponse.UserDataResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class UserDataResponse_UserDataResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserDataResult>() {
    // Subtype is chosen by the "__typename" field; unknown types decode to null
    @Suppress("UNCHECKED_CAST")
    private val runtimeAdapter: JsonAdapter<UserDataResult> = PolymorphicJsonAdapterFactory
            .of(UserDataResult::class.java, "__typename")
            .withSubtype(UserDataResult.AppError::class.java, "AppError")
            .withSubtype(UserDataResult.UserData::class.java, "UserData")
            .withDefaultValue(null)
           .create(UserDataResult::class.java, emptySet(), moshi) as JsonAdapter<UserDataResult>

    /**
     * The label is found before the subtype adapter reads the object, so __typename need not be
     * the first key.
     */
    override fun fromJson(reader: JsonReader): UserDataResult? = this.runtimeAdapter.fromJson(reader)

    /**
     * When writing, the polymorphic adapter emits the subtype's __typename label first, then the
     * subtype's own fields.
     */
    override fun toJson(writer: JsonWriter, value_: UserDataResult?) {
        this.runtimeAdapter.toJson(writer, value_)
    }

    override fun toString(): String = "GeneratedSealedJsonAdapter(UserDataResponse.UserDataResult)"
}
