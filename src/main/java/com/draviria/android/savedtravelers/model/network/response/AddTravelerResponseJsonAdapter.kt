/*
 * Converts AddTravelerResponse to and from JSON with Moshi's streaming reader and writer, and
 * passes the addTraveler value to the TravelerContainer adapter that Moshi supplies. fromJson
 * turns a missing or null addTraveler into null and skips unknown keys. toJson rejects only a null
 * top-level value.
 */
package com.draviria.android.savedtravelers.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddTravelerResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddTravelerResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("addTraveler")

  private val nullableTravelerContainerAdapter:
      JsonAdapter<AddTravelerResponse.TravelerContainer?> =
      moshi.adapter(AddTravelerResponse.TravelerContainer::class.java, emptySet(), "addTraveler")

  /**
   * The capacity of 41 is the exact length of the result: 21 characters for the prefix, 19 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AddTravelerResponse").append(')') }

  override fun fromJson(reader: JsonReader): AddTravelerResponse {
    var addTraveler: AddTravelerResponse.TravelerContainer? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key appears more than once, the last value read wins. A missing key leaves
        // addTraveler null.
        0 -> addTraveler = nullableTravelerContainerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name must be consumed before its value, and skipping both keeps the reader lined
          // up for the next hasNext check.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddTravelerResponse(
        addTraveler = addTraveler)
  }

  override fun toJson(writer: JsonWriter, value: AddTravelerResponse?) {
    if (value == null) {
      // This adapter does not accept null, so callers who write a nullable value must wrap it with
      // nullSafe().
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addTraveler")
    nullableTravelerContainerAdapter.toJson(writer, value.addTraveler)
    writer.endObject()
  }
}
