/*
 * Reads and writes the OnePerCityItineraries case: optional server and metadata objects and a
 * required itineraries list, each handled by its own adapter obtained from Moshi in the
 * constructor. Reading collects every problem with itineraries into an error set, both during the
 * key loop and after endObject, and then throws them together. An object is built only once the
 * list is known to be present and non-null.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class
        OneWayOnePerCityItinerariesResponse_OnePerCityItinerariesResult_OnePerCityItinerariesJsonAdapter(moshi: Moshi) :
    JsonAdapter<OneWayOnePerCityItinerariesResponse.OnePerCityItinerariesResult.OnePerCityItineraries>()
        {
  private val options: JsonReader.Options = JsonReader.Options.of("server", "metadata", "itineraries")

  private val nullableServerAdapter: JsonAdapter<Server?> = moshi.adapter(Server::class.java,
      setOf(), "server")

  private val nullableOnePerCityItinerariesMetadataAdapter: JsonAdapter<OnePerCityItinerariesMetadata?>
      = moshi.adapter(OnePerCityItinerariesMetadata::class.java, setOf(), "metadata")

  // Decodes a JSON array into a List of OnewayOnePerCityItinerary and passes each element to the
  // adapter Moshi provides for that class.
  private val listOfNullableEAdapter: JsonAdapter<List<OnewayOnePerCityItinerary>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OnewayOnePerCityItinerary::class.java),
      setOf(), "itineraries")

  public override fun fromJson(reader: JsonReader):
      OneWayOnePerCityItinerariesResponse.OnePerCityItinerariesResult.OnePerCityItineraries {
    var server: Server? = null
    var metadata: OnePerCityItinerariesMetadata? = null
    var itineraries: List<OnewayOnePerCityItinerary>? = null
    // Set when itineraries was present but null, so that the missing-property check does not
    // report the same field a second time.
    var _flag_itineraries = false
    var errors: Set<String?> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> server = nullableServerAdapter.fromJson(reader)
        1 -> metadata = nullableOnePerCityItinerariesMetadataAdapter.fromJson(reader)
        2 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            // A later non-null itineraries entry cannot clear this error. For
            // {"itineraries":null,"itineraries":[]} the list is stored but the set is not empty,
            // so reading still throws.
            errors = errors + Util.unexpectedNull("itineraries", "itineraries", reader).message
            _flag_itineraries = true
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
    // For {"server":{}} the key never appears, so itineraries stays null and the flag stays false,
    // and a missing-property message is added.
    if (itineraries == null && !_flag_itineraries) {
      errors = errors + Util.missingProperty("itineraries", "itineraries", reader).message
    }
    if (errors.isNotEmpty()) {
      // Report every collected problem in a single exception.
      throw JsonDataException(errors.joinToString("\n"))
    }
    return OneWayOnePerCityItinerariesResponse.OnePerCityItinerariesResult.OnePerCityItineraries(
        server = server,
        metadata = metadata,
        itineraries = itineraries!!
    )
  }

  public override
      fun toJson(writer: JsonWriter,
      value: OneWayOnePerCityItinerariesResponse.OnePerCityItinerariesResult.OnePerCityItineraries?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("server")
    nullableServerAdapter.toJson(writer, value.server)
    writer.name("metadata")
    nullableOnePerCityItinerariesMetadataAdapter.toJson(writer, value.metadata)
    writer.name("itineraries")
    listOfNullableEAdapter.toJson(writer, value.itineraries)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(OneWayOnePerCityItinerariesResponse.OnePerCityItinerariesResult.OnePerCityItineraries)"
}
