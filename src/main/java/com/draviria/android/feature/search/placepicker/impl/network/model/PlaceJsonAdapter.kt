/*
 * Reads and writes the sealed Place type through one polymorphic adapter, which chooses the
 * subtype from the "__typename" label of the JSON object. Each of the seven labels maps to exactly
 * one subtype class, and both fromJson and toJson go through that same adapter.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

internal class PlaceJsonAdapter(
    moshi: Moshi
): JsonAdapter<Place>() {
    /**
     * Subtype adapters are looked up from the given Moshi instance, and withDefaultValue(null)
     * makes an unknown label decode to a null Place rather than throw. The cast is unchecked
     * because create returns an untyped adapter.
     */
    @Suppress("UNCHECKED_CAST")
    private val runtimeAdapter: JsonAdapter<Place> = PolymorphicJsonAdapterFactory.of(Place::class.java, "__typename")
        .withSubtype(Place.AutonomousTerritory::class.java, "AutonomousTerritory")
        .withSubtype(Place.City::class.java, "City")
        .withSubtype(Place.Continent::class.java, "Continent")
        .withSubtype(Place.Country::class.java, "Country")
        .withSubtype(Place.Region::class.java, "Region")
        .withSubtype(Place.Station::class.java, "Station")
        .withSubtype(Place.Subdivision::class.java, "Subdivision")
        .withDefaultValue(null)
        .create(Place::class.java, emptySet(), moshi) as JsonAdapter<Place>

    override fun fromJson(reader: JsonReader): Place? {
        return runtimeAdapter.fromJson(reader)
    }

    override fun toJson(JsonWriter: JsonWriter, value: Place?) {
        runtimeAdapter.toJson(JsonWriter, value)
    }

    override fun toString(): String {
        return "GeneratedSealedJsonAdapter(Place)"
    }
}
