/*
 * Chooses the concrete Viewer type from the "__typename" field of the JSON object, delegating all
 * reading and writing to a polymorphic adapter built once per adapter instance.
 */
package com.draviria.android.creditcardmanagement.model.network.response

import com.draviria.android.creditcardmanagement.model.network.response.UserCardsResponse.Viewer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class UserCardsResponse_ViewerJsonAdapter(moshi: Moshi) : JsonAdapter<Viewer>() {

    /**
     * Only the label "User" maps to Viewer.User; withDefaultValue(null) makes any other label
     * decode to null instead of failing.
     */
    @Suppress("UNCHECKED_CAST")
    private val runtimeAdapter = PolymorphicJsonAdapterFactory.of(Viewer::class.java, "__typename")
        .withSubtype(Viewer.User::class.java, "User")
        .withDefaultValue(null)
        .create(Viewer::class.java, emptySet(), moshi) as JsonAdapter<Viewer>

    override fun fromJson(reader: JsonReader): Viewer? {
        return runtimeAdapter.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: Viewer?) {
        runtimeAdapter.toJson(writer, value)
    }
}
