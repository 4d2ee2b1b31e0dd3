/*
 * Converts the top-level response object to and from JSON. Reading walks the object's keys and
 * hands the value under "nomadItineraries" to whatever adapter the Moshi instance resolves for the
 * sealed result type. All other keys are skipped. Writing emits that single key and delegates its
 * value to the same adapter.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NomadItinerariesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NomadItinerariesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("nomadItineraries")

    private val nullableItinerariesResultAdapter: JsonAdapter<NomadItinerariesResponse.ItinerariesResult?>
            = moshi.adapter(NomadItinerariesResponse.ItinerariesResult::class.java, emptySet(),
            "nomadItineraries")

    override fun toString(): String = "GeneratedJsonAdapter(NomadItinerariesResponse)"

    override fun fromJson(reader: JsonReader): NomadItinerariesResponse? {
        val errors: Set<String> = emptySet()
        var nomadItineraries_: NomadItinerariesResponse.ItinerariesResult? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key repeats, the last value wins. If the key is absent, the field stays
                // null and no error is raised.
                0 -> nomadItineraries_ = nullableItinerariesResultAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole nested value under the unknown key, so the loop
                    // resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        return NomadItinerariesResponse(
            nomadItineraries = nomadItineraries_
        )
    }

    override fun toJson(writer: JsonWriter, value: NomadItinerariesResponse?) {
        if (value == null) {
            // A null response is rejected here rather than written as JSON null.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nomadItineraries")
        nullableItinerariesResultAdapter.toJson(writer, value.nomadItineraries)
        writer.endObject()
    }
}
