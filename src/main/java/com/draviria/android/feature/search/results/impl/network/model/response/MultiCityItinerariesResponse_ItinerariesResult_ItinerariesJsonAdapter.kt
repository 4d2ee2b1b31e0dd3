/*
 * Converts the itineraries variant of the result to and from JSON. Reading fills server and
 * metadata from optional keys and requires a non-null "itineraries" list. Problems with that list
 * are gathered in a set of messages and thrown as a single JsonDataException only after the whole
 * object has been consumed, so the reader is left past the closing brace. Writing emits server,
 * metadata and itineraries in that order.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MultiCityItinerariesResponse_ItinerariesResult_ItinerariesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MultiCityItinerariesResponse.ItinerariesResult.Itineraries>() {
  private val options: JsonReader.Options = JsonReader.Options.of("server", "metadata", "itineraries")

  private val nullableServerAdapter: JsonAdapter<Server?> = moshi.adapter(Server::class.java,
      emptySet(), "server")

  private val nullableMetadataMultiCityAdapter: JsonAdapter<MetadataMultiCity?> =
      moshi.adapter(MetadataMultiCity::class.java, emptySet(), "metadata")

  /**
   * The element type is wrapped in a parameterized List type so Moshi can look up an adapter for
   * ItineraryMulticity elements.
   */
  private val listOfNullableEAdapter:
      JsonAdapter<List<ItineraryMulticity>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ItineraryMulticity::class.java), emptySet<Annotation>(), "itineraries")

  override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("MultiCityItinerariesResponse.ItinerariesResult.Itineraries").append(')')
    }

  override fun fromJson(reader: JsonReader): MultiCityItinerariesResponse.ItinerariesResult.Itineraries {
    // Problems are collected and reported together after the whole object is read.
    var errors: Set<String?> = emptySet()
    var server: Server? = null
    var metadata: MetadataMultiCity? = null
    var itineraries: List<ItineraryMulticity>? = null
    // Set once an explicit null for "itineraries" has been reported, so it is not reported as missing too.
    var itinerariesNullReported = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          server = nullableServerAdapter.fromJson(reader)
          continue
        }
        1 -> {
          metadata = nullableMetadataMultiCityAdapter.fromJson(reader)
          continue
        }
        2 -> {
          val itinerariesValue = listOfNullableEAdapter.fromJson(reader)
          // An explicit JSON null here is recorded as an unexpected-null error. A later valid
          // "itineraries" key in the same object still sets the list, but the recorded error still
          // makes decoding fail.
          if (itinerariesValue == null) {
            errors = errors + Util.unexpectedNull("itineraries", "itineraries", reader).message
            itinerariesNullReported = true
            continue
          }
          itineraries = itinerariesValue
          continue
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // For example, {"server": null} has no itineraries key, so only the missing-property message
    // is added.
    if (itineraries == null && !itinerariesNullReported) {
      errors = errors + Util.missingProperty("itineraries", "itineraries", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! on itineraries cannot throw: reaching this point means errors was empty, which rules
    // out both a missing list and a null list.
    return MultiCityItinerariesResponse.ItinerariesResult.Itineraries(
      server = server,
      metadata = metadata,
      itineraries = itineraries!!
    )
  }

  override fun toJson(writer: JsonWriter, value: MultiCityItinerariesResponse.ItinerariesResult.Itineraries?) {
    if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("server")
    nullableServerAdapter.toJson(writer, value.server)
    writer.name("metadata")
    nullableMetadataMultiCityAdapter.toJson(writer, value.metadata)
    writer.name("itineraries")
    listOfNullableEAdapter.toJson(writer, value.itineraries)
    writer.endObject()
  }
}
