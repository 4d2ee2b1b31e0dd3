/*
 * Converts the successful itineraries result between JSON and the model: optional "server" and
 * "metadata" objects plus a required "itineraries" list. Each field goes through an adapter
 * fetched from Moshi in the constructor. fromJson collects problems with "itineraries" in an
 * errors set and throws them together as one JsonDataException only after endObject.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReturnOnePerCityItinerariesResponse_OnePerCityItinerariesResult_OnePerCityItinerariesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReturnOnePerCityItinerariesResponse.OnePerCityItinerariesResult.OnePerCityItineraries>() {
  /**
   * The order of names here fixes the selectName indexes 0 to 2 that fromJson switches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("server", "metadata",
      "itineraries")

  private val nullableServerAdapter: JsonAdapter<Server?> = moshi.adapter(Server::class.java,
      emptySet(), "server")

  private val nullableOnePerCityItinerariesMetadataAdapter:
      JsonAdapter<OnePerCityItinerariesMetadata?> =
      moshi.adapter(OnePerCityItinerariesMetadata::class.java, emptySet(), "metadata")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi supplies an adapter that reads
   * each list item as a ReturnOnePerCityItinerary.
   */
  private val listOfReturnOnePerCityItineraryAdapter:
      JsonAdapter<List<ReturnOnePerCityItinerary>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReturnOnePerCityItinerary::class.java),
      emptySet(), "itineraries")

  public override fun fromJson(reader: JsonReader):
      ReturnOnePerCityItinerariesResponse.OnePerCityItinerariesResult.OnePerCityItineraries? {
    var errors: Set<String?> = emptySet()
    var server: Server? = null
    var metadata: OnePerCityItinerariesMetadata? = null
    var itineraries: List<ReturnOnePerCityItinerary>? = null
    // Set when "itineraries" was present but null, so it is not also reported as missing.
    var invalidItineraries = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> server = nullableServerAdapter.fromJson(reader)
        1 -> metadata = nullableOnePerCityItinerariesMetadataAdapter.fromJson(reader)
        // An explicit null for "itineraries" is recorded as an unexpected-null error instead of
        // being thrown at once, so the rest of the object is still consumed.
        2 -> {
          val result = listOfReturnOnePerCityItineraryAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("itineraries", "itineraries", reader).message
            invalidItineraries = true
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
    // Example: {"server": {}} with no "itineraries" key leaves itineraries null and
    // invalidItineraries false, so a missing-property error is added. With "itineraries": null,
    // only the unexpected-null error from above is present.
    if (itineraries == null && !invalidItineraries) {
      errors = errors + Util.missingProperty("itineraries", "itineraries", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! cannot fail here: reaching this line means no error was recorded, so itineraries was
    // set from a non-null list.
    return ReturnOnePerCityItinerariesResponse.OnePerCityItinerariesResult.OnePerCityItineraries(
        server = server,
        metadata = metadata,
        itineraries = itineraries!!
    )
  }

  public override fun toJson(writer: JsonWriter,
      `value`: ReturnOnePerCityItinerariesResponse.OnePerCityItinerariesResult.OnePerCityItineraries?) {
    // A null value throws; wrap this adapter in nullSafe() to write JSON null.
    if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("server")
    this.nullableServerAdapter.toJson(writer, value.server)
    writer.name("metadata")
    this.nullableOnePerCityItinerariesMetadataAdapter.toJson(writer, value.metadata)
    writer.name("itineraries")
    this.listOfReturnOnePerCityItineraryAdapter.toJson(writer, value.itineraries)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(ReturnOnePerCityItinerariesResponse.OnePerCityItinerariesResult.OnePerCityItineraries)"
}
