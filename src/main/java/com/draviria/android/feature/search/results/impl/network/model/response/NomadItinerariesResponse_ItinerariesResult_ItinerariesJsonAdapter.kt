/*
 * Converts the success case of the itineraries result to and from JSON, delegating server,
 * metadata and the itinerary list to adapters from the Moshi instance. Server and metadata may be
 * missing or null, but the list is required. Reading collects a message for a null or missing list
 * and, once the whole object has been consumed, throws a single JsonDataException that joins the
 * messages with newlines. Writing emits all three keys in a fixed order.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class NomadItinerariesResponse_ItinerariesResult_ItinerariesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NomadItinerariesResponse.ItinerariesResult.Itineraries>() {
    private val options: JsonReader.Options = JsonReader.Options.of("server", "metadata",
            "itineraries")

    private val nullableServerAdapter: JsonAdapter<Server?> = moshi.adapter(Server::class.java,
            emptySet(), "server")

    private val nullableMetadataNomadAdapter: JsonAdapter<MetadataNomad?>
            = moshi.adapter(MetadataNomad::class.java, emptySet(), "metadata")

    private val listOfNullableEAdapter: JsonAdapter<List<ItineraryNomad>>
            = moshi.adapter(Types.newParameterizedType(List::class.java, ItineraryNomad::class.java),
            emptySet(), "itineraries")

    override fun toString(): String = "GeneratedJsonAdapter(NomadItinerariesResponse.ItinerariesResult.Itineraries)"

    override
            fun fromJson(reader: JsonReader): NomadItinerariesResponse.ItinerariesResult.Itineraries? {
        // Messages are collected rather than thrown at once, so endObject runs before any failure
        // is reported.
        var errors: Set<String?> = emptySet()
        var server_: Server? = null
        var metadata_: MetadataNomad? = null

        var itineraries_: List<ItineraryNomad>? = null
        // Set when "itineraries" was present but null, so it isn't also reported as missing.
        var itinerariesSetToNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    server_ = nullableServerAdapter.fromJson(reader)
                }
                1 -> {
                    metadata_ = nullableMetadataNomadAdapter.fromJson(reader)
                }
                2 -> {
                    val itinerariesValue = listOfNullableEAdapter.fromJson(reader)
                    // A JSON null list is recorded as an error and not stored, so itineraries_
                    // keeps any earlier value from a repeated key. The error is still thrown at
                    // the end.
                    if (itinerariesValue == null) {
                        errors += Util.unexpectedNull("itineraries", "itineraries", reader).message
                        itinerariesSetToNull = true
                    } else {
                        itineraries_ = itinerariesValue
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole nested value under the unknown key, which keeps
                    // the reader aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"server":null} adds the missing-property message, while
        // {"itineraries":null} adds only the unexpected-null message because the flag suppresses
        // this one.
        if (itineraries_ == null && !itinerariesSetToNull) {
            errors += Util.missingProperty("itineraries", "itineraries", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! cannot fail here: a null itineraries_ means an error message was added above, and
        // that error has already been thrown.
        return NomadItinerariesResponse.ItinerariesResult.Itineraries(
                server = server_,
                metadata = metadata_,
                itineraries = itineraries_!!)
    }

    override
            fun toJson(writer: JsonWriter,
            value: NomadItinerariesResponse.ItinerariesResult.Itineraries?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when server or metadata is null. Whether JSON null appears for
        // them depends on the writer's null serialization setting.
        writer.beginObject()
        writer.name("server")
        nullableServerAdapter.toJson(writer, value.server)
        writer.name("metadata")
        nullableMetadataNomadAdapter.toJson(writer, value.metadata)
        writer.name("itineraries")
        listOfNullableEAdapter.toJson(writer, value.itineraries)
        writer.endObject()
    }
}
