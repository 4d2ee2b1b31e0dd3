/*
 * Reads and writes the sealed itineraries result by dispatching on the "__typename" label:
 * "AppError" and "Itineraries" map to the two subtypes, and the Moshi instance supplies each
 * subtype's own adapter. Both methods only forward to the polymorphic adapter built once in the
 * constructor.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

public class NomadItinerariesResponse_ItinerariesResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NomadItinerariesResponse.ItinerariesResult?>() {
    private val runtimeAdapter: JsonAdapter<NomadItinerariesResponse.ItinerariesResult?>

    init {
        // A label that matches neither subtype decodes to null instead of failing; for example,
        // {"__typename":"Other"} yields null.
        val builder = PolymorphicJsonAdapterFactory.of(NomadItinerariesResponse.ItinerariesResult::class.java,
                "__typename")
                .withSubtype(NomadItinerariesResponse.ItinerariesResult.AppError::class.java,
                "AppError")
                .withSubtype(NomadItinerariesResponse.ItinerariesResult.Itineraries::class.java,
                "Itineraries")
                .withDefaultValue(null)
        // The cast only widens the element type to nullable, which the null default value
        // requires.
        @Suppress("UNCHECKED_CAST")
        runtimeAdapter = builder.create(NomadItinerariesResponse.ItinerariesResult::class.java, emptySet(),
            moshi) as JsonAdapter<NomadItinerariesResponse.ItinerariesResult?>
    }

    override fun toString(): String = "GeneratedSealedJsonAdapter(NomadItinerariesResponse.ItinerariesResult)"

    override fun fromJson(reader: JsonReader): NomadItinerariesResponse.ItinerariesResult? =
            runtimeAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: NomadItinerariesResponse.ItinerariesResult?) =
            runtimeAdapter.toJson(writer, value)
}
