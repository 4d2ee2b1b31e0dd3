/*
 * Decodes and encodes the sealed PlacesResult by delegating to a single polymorphic adapter built
 * with Moshi's PolymorphicJsonAdapterFactory. The string in each object's __typename field picks
 * the subtype: "AppError" maps to AppError and "PlaceConnection" maps to PlaceConnection.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

@Suppress("NAME_SHADOWING", "unused", "DEPRECATION", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS", "UNUSED_VALUE")
class PlacesResponse_PlacesResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlacesResponse.PlacesResult>() {
    /**
     * withDefaultValue(null) makes an unrecognised label decode to null instead of failing. For
     * example, {"__typename":"Foo"} gives places = null in the enclosing PlacesResponse.
     */
    private val runtimeAdapter: JsonAdapter<PlacesResponse.PlacesResult> =
        PolymorphicJsonAdapterFactory.of(
            PlacesResponse.PlacesResult::class.java,
            "__typename",
        )
            .withSubtype(
                PlacesResponse.PlacesResult.AppError::class.java,
                "AppError",
            )
            .withSubtype(
                PlacesResponse.PlacesResult.PlaceConnection::class.java,
                "PlaceConnection",
            )
            .withDefaultValue(
                null,
            )
            .create(
                PlacesResponse.PlacesResult::class.java,
                emptySet(),
                moshi,
            ) as JsonAdapter<PlacesResponse.PlacesResult>

    override fun fromJson(reader: JsonReader): PlacesResponse.PlacesResult? = runtimeAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value_: PlacesResponse.PlacesResult?) = runtimeAdapter.toJson(writer, value_)

    override fun toString(): String = "GeneratedSealedJsonAdapter(PlacesResponse.PlacesResult)"
}
