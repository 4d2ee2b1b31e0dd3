/*
 * Reads and writes the successful Itineraries branch of a one-way result: optional server and
 * metadata objects plus a required list of itineraries. While scanning the object, fromJson
 * collects every problem with the list into a set of messages. Only after endObject does it decide
 * whether to throw, so one JsonDataException reports all the problems, joined by newlines. toJson
 * writes all three keys through the same per-field adapters used for reading.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class OneWayItinerariesResponse_ItinerariesResult_ItinerariesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OneWayItinerariesResponse.ItinerariesResult.Itineraries>() {
  private val options: JsonReader.Options = JsonReader.Options.of("server", "metadata", "itineraries")

  private val serverAdapter: JsonAdapter<Server?> = moshi.adapter(
      Server::class.java, emptySet(), "server")

  private val metadataOneWayAdapter: JsonAdapter<MetadataOneWay?> = moshi.adapter(
      MetadataOneWay::class.java, emptySet(), "metadata")

  /**
   * This adapter's type is non-null, unlike the other two, so a null result from it is recorded as
   * a data error rather than stored.
   */
  private val itinerariesAdapter: JsonAdapter<List<ItineraryOneWay>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ItineraryOneWay::class.java),
      emptySet(), "itineraries")

  public override fun toString(): String =
      "GeneratedJsonAdapter(OneWayItinerariesResponse.ItinerariesResult.Itineraries)"

  public override fun fromJson(reader: JsonReader):
      OneWayItinerariesResponse.ItinerariesResult.Itineraries? {
    var errors: Set<String?> = emptySet()
    var server: Server? = null
    var metadata: MetadataOneWay? = null
    var itineraries: List<ItineraryOneWay>? = null
    // Set once an explicit null was reported, so it is not also reported as missing.
    var itinerariesWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> server = serverAdapter.fromJson(reader)
        1 -> metadata = metadataOneWayAdapter.fromJson(reader)
        2 -> {
          val value = itinerariesAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("itineraries", "itineraries", reader).message
            itinerariesWasNull = true
          } else {
            itineraries = value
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
    // Missing and null are told apart. For {"server":null}, a missing-property message is added
    // here. For {"itineraries":null}, an unexpected-null message was already added, and the flag
    // stops a second one.
    if (itineraries == null && !itinerariesWasNull) {
      errors = errors + Util.missingProperty("itineraries", "itineraries", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! cannot fail here: itineraries is null only when one of the two messages above was
    // added, and then the throw was taken.
    return OneWayItinerariesResponse.ItinerariesResult.Itineraries(
        server = server,
        metadata = metadata,
        itineraries = itineraries!!
    )
  }

  public override
      fun toJson(writer: JsonWriter, value: OneWayItinerariesResponse.ItinerariesResult.Itineraries?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("server")
    serverAdapter.toJson(writer, value.server)
    writer.name("metadata")
    metadataOneWayAdapter.toJson(writer, value.metadata)
    writer.name("itineraries")
    itinerariesAdapter.toJson(writer, value.itineraries)
    writer.endObject()
  }
}
