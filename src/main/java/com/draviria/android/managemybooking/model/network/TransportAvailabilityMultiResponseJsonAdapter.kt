/*
 * Converts TransportAvailabilityMultiResponse to and from JSON, with both keys required. Reading
 * stores each known key in a nullable local and fails if either key was never seen. Writing emits
 * both keys in a fixed order.
 */
package com.draviria.android.managemybooking.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TransportAvailabilityMultiResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransportAvailabilityMultiResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("iata",
      "providers")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "iata")

  /**
   * Builds the List<String> type so each element is read and written as a string.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "providers")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("TransportAvailabilityMultiResponse").append(')') }

  override fun fromJson(reader: JsonReader): TransportAvailabilityMultiResponse {
    var iata: String? = null
    var providers: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for iata or providers throws at once, before the missing-key check
        // runs.
        0 -> iata = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("iata", "iata", reader)
        1 -> providers = listOfStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("providers", "providers", reader)
        -1 -> {
          // Unknown keys and their values are skipped rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object throws here. When a key repeats, its last value wins.
    return TransportAvailabilityMultiResponse(
        iata = iata ?: throw Util.missingProperty("iata", "iata", reader),
        providers = providers ?: throw Util.missingProperty("providers", "providers", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TransportAvailabilityMultiResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("iata")
    stringAdapter.toJson(writer, value.iata)
    writer.name("providers")
    listOfStringAdapter.toJson(writer, value.providers)
    writer.endObject()
  }
}
