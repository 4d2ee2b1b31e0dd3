/*
 * Reads and writes ViewerResult through a polymorphic adapter that picks the subtype from the
 * __typename field: "Unauthorized" or "User". withDefaultValue(null) makes an unrecognized label
 * decode to null and not throw, and the ViewerResponse adapter then reports that null as an error.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class ViewerResponse_ViewerResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViewerResponse.ViewerResult>() {
    /**
     * The cast is needed because create returns an adapter with no fixed type parameter; it is
     * built for the same sealed class that is passed to of.
     */
    @Suppress("UNCHECKED_CAST")
    private val runtimeAdapter = PolymorphicJsonAdapterFactory.of(ViewerResponse.ViewerResult::class.java, "__typename")
                .withSubtype(ViewerResponse.ViewerResult.Unauthorized::class.java, "Unauthorized")
                .withSubtype(ViewerResponse.ViewerResult.User::class.java, "User")
                .withDefaultValue(null)
                .create(ViewerResponse.ViewerResult::class.java, emptySet(), moshi)
                as JsonAdapter<ViewerResponse.ViewerResult>

    override fun fromJson(reader: JsonReader): ViewerResponse.ViewerResult? = runtimeAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: ViewerResponse.ViewerResult?) {
        runtimeAdapter.toJson(writer, value)
    }

    override fun toString(): String = "GeneratedSealedJsonAdapter(${"ViewerResponse.ViewerResult"})"
}
