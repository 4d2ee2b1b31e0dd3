/*
 * Decodes and encodes any DestinationPlace by the "__typename" label in its JSON object. Moshi's
 * polymorphic factory picks the concrete subclass from that label and hands the object to the
 * adapter Moshi resolves for that subclass. This class only builds that delegate once and forwards
 * both directions to it.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class DestinationPlaceJsonAdapter(moshi: Moshi) : JsonAdapter<DestinationPlace>() {
    /**
     * Built once in init, so the subtype lookups are not repeated on each call.
     */
    private val runtimeAdapter: JsonAdapter<DestinationPlace>

    init {
        // The factory's create returns an adapter of unknown type, so the cast is needed; it
        // matches because the requested type is DestinationPlace itself.
        @Suppress("UNCHECKED_CAST")
        this.runtimeAdapter = PolymorphicJsonAdapterFactory.of(DestinationPlace::class.java, "__typename")
            .withSubtype(DestinationPlace.AutonomousTerritory::class.java, "AutonomousTerritory")
            .withSubtype(DestinationPlace.City::class.java, "City")
            .withSubtype(DestinationPlace.Continent::class.java, "Continent")
            .withSubtype(DestinationPlace.Country::class.java, "Country")
            .withSubtype(DestinationPlace.Region::class.java, "Region")
            .withSubtype(DestinationPlace.Station::class.java, "Station")
            .withSubtype(DestinationPlace.Subdivision::class.java, "Subdivision")
            .withDefaultValue(null)
            .create(DestinationPlace::class.java, emptySet(), moshi) as JsonAdapter<DestinationPlace>
    }

    /**
     * Returns null for an unknown label because of withDefaultValue(null).
     */
    override fun fromJson(reader: JsonReader): DestinationPlace? {
        return runtimeAdapter.fromJson(reader)
    }

    /**
     * Writes the "__typename" label first, then the subclass's own fields.
     */
    override fun toJson(writer: JsonWriter, value: DestinationPlace?) {
        return runtimeAdapter.toJson(writer, value)
    }

    override fun toString(): String {
        return "GeneratedSealedJsonAdapter(DestinationPlace)"
    }
}
