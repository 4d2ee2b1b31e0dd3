/*
 * Decodes and encodes UmbrellaPlace by delegating to Moshi's PolymorphicJsonAdapterFactory, which
 * picks the subclass from the "__typename" field of each JSON object.
 */
package com.draviria.android.feature.places.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class UmbrellaPlaceJsonAdapter(moshi: Moshi) : JsonAdapter<UmbrellaPlace?>() {

    /**
     * Because of withDefaultValue(null), an unrecognised label such as "__typename":"Airport"
     * decodes to null instead of throwing; the cast is needed because create returns an untyped
     * JsonAdapter.
     */
    @Suppress("UNCHECKED_CAST")
    private val runtimeAdapter = PolymorphicJsonAdapterFactory.of(UmbrellaPlace::class.java, "__typename")
        .withSubtype(UmbrellaPlace.Station::class.java, "Station")
        .withSubtype(UmbrellaPlace.City::class.java, "City")
        .withSubtype(UmbrellaPlace.Country::class.java, "Country")
        .withSubtype(UmbrellaPlace.Region::class.java, "Region")
        .withSubtype(UmbrellaPlace.Continent::class.java, "Continent")
        .withDefaultValue(null)
        .create(UmbrellaPlace::class.java, emptySet(), moshi) as JsonAdapter<UmbrellaPlace>

    override fun toString(): String = "GeneratedSealedJsonAdapter(UmbrellaPlace)"

    override fun fromJson(reader: JsonReader): UmbrellaPlace? = runtimeAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: UmbrellaPlace?) = runtimeAdapter.toJson(writer, value)
}
