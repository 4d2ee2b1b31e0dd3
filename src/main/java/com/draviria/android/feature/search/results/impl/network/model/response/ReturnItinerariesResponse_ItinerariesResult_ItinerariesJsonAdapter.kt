/*
 * Reads and writes the success branch of an itineraries result: optional "server" and "metadata"
 * objects plus a required "itineraries" list. Parsing records each problem with the list instead
 * of stopping at the first, then throws one JsonDataException whose message joins them with
 * newlines. If nothing was recorded, it builds the value. Writing emits all three keys in a fixed
 * order through the same field adapters used for reading.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ReturnItinerariesResponse_ItinerariesResult_ItinerariesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReturnItinerariesResponse.ItinerariesResult.Itineraries>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("server", "metadata", "itineraries")

  private val serverAdapter: JsonAdapter<Server?> = moshi.adapter<Server?>(Server::class.java,
      emptySet(), "server")

  private val metadataReturnAdapter: JsonAdapter<MetadataReturn?> =
      moshi.adapter<MetadataReturn?>(MetadataReturn::class.java, emptySet(), "metadata")

  /**
   * Types.newParameterizedType builds the List<ItineraryReturn> type, so Moshi supplies a list
   * adapter that applies the element adapter to each entry.
   */
  private val itineraryReturnListAdapter: JsonAdapter<List<ItineraryReturn>> =
      moshi.adapter<List<ItineraryReturn>>(Types.newParameterizedType(List::class.java,
      ItineraryReturn::class.java), emptySet(), "itineraries")

  public override fun fromJson(reader: JsonReader): ReturnItinerariesResponse.ItinerariesResult.Itineraries {
    // All problems are collected and reported together at the end.
    var errors: Set<String?> = emptySet()
    var server: Server? = null
    var metadata: MetadataReturn? = null
    var itineraries: List<ItineraryReturn>? = null
    // Marks an explicit JSON null, so the missing-property check below does not report the same
    // key a second time.
    var itinerariesSetToNull = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> server = serverAdapter.fromJson(reader)
        1 -> metadata = metadataReturnAdapter.fromJson(reader)
        2 -> {
          val result = itineraryReturnListAdapter.fromJson(reader)
          if (result == null) {
            // Parsing keeps going after this, so later keys are still consumed and their problems
            // are added to the same set.
            errors = errors + Util.unexpectedNull("itineraries", "itineraries", reader).message
            itinerariesSetToNull = true
          } else {
            itineraries = result
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with only "server" reaches here with itineraries null and the flag false,
    // so the error says the property is missing; {"itineraries": null} sets the flag and reports
    // only the unexpected null.
    if (itineraries == null && !itinerariesSetToNull) {
      errors = errors + Util.missingProperty("itineraries", "itineraries", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return ReturnItinerariesResponse.ItinerariesResult.Itineraries(
        server = server,
        metadata = metadata,
        itineraries = itineraries as List<ItineraryReturn>
    )
  }

  public override fun toJson(writer: JsonWriter, value: ReturnItinerariesResponse.ItinerariesResult.Itineraries?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("server")
    serverAdapter.toJson(writer, value.server)
    writer.name("metadata")
    metadataReturnAdapter.toJson(writer, value.metadata)
    writer.name("itineraries")
    itineraryReturnListAdapter.toJson(writer, value.itineraries)
    writer.endObject()
  }

  public override fun toString(): String = buildString(80) {
      append("GeneratedJsonAdapter(").append("ReturnItinerariesResponse.ItinerariesResult.Itineraries").append(')')
  }
}
