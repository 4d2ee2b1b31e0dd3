/*
 * Decodes and encodes a Viewer by reading its "__typename" field and handing the object to the
 * adapter registered for that label. Both fromJson and toJson only delegate to one polymorphic
 * adapter, which is built once per instance.
 */
package com.draviria.android.savedtravelers.model.network.response.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class UserTravelersResponse_ViewerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserTravelersResponse.Viewer>() {
    /**
     * Only "User" is registered, so any other __typename value decodes to null through the default
     * value instead of raising an error.
     */
    @Suppress("UNCHECKED_CAST")
    private val runtimeAdapter: JsonAdapter<UserTravelersResponse.Viewer> = PolymorphicJsonAdapterFactory.of(
        UserTravelersResponse.Viewer::class.java, "__typename"
    )
        .withSubtype(UserTravelersResponse.Viewer.User::class.java, "User")
        .withDefaultValue(null)
        .create(UserTravelersResponse.Viewer::class.java, emptySet(), moshi) as JsonAdapter<UserTravelersResponse.Viewer>

    public override fun fromJson(reader: JsonReader): UserTravelersResponse.Viewer? =
        runtimeAdapter.fromJson(reader)

    public override fun toJson(writer: JsonWriter, value: UserTravelersResponse.Viewer?): Unit =
        runtimeAdapter.toJson(writer, value)
}
