/*
 * Reads and writes the TravelerContainer layer. Its single travelerEdge key goes to the
 * TravelerEdge adapter that Moshi supplies. Unknown keys are skipped, and a missing or null
 * travelerEdge becomes null rather than an error. fromJson must find an object at the reader's
 * position, because beginObject and endObject bracket the loop.
 */
package com.draviria.android.savedtravelers.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddTravelerResponse_TravelerContainerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddTravelerResponse.TravelerContainer>() {
  /**
   * selectName matches names against this prepared list and returns 0 for travelerEdge and -1 for
   * any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("travelerEdge")

  private val nullableTravelerEdgeAdapter: JsonAdapter<AddTravelerResponse.TravelerEdge?> =
      moshi.adapter(AddTravelerResponse.TravelerEdge::class.java, emptySet(), "travelerEdge")

  /**
   * The capacity of 59 equals 21 for the prefix, 37 for "AddTravelerResponse.TravelerContainer"
   * and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("AddTravelerResponse.TravelerContainer").append(')') }

  override fun fromJson(reader: JsonReader): AddTravelerResponse.TravelerContainer {
    var travelerEdge: AddTravelerResponse.TravelerEdge? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> travelerEdge = nullableTravelerEdgeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"other":1}, the unknown key is skipped and the result is
    // TravelerContainer(travelerEdge = null).
    return AddTravelerResponse.TravelerContainer(
        travelerEdge = travelerEdge)
  }

  override fun toJson(writer: JsonWriter, value: AddTravelerResponse.TravelerContainer?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The object is opened before the name is written, and it is closed only after the nested
    // adapter has written the value.
    writer.beginObject()
    writer.name("travelerEdge")
    nullableTravelerEdgeAdapter.toJson(writer, value.travelerEdge)
    writer.endObject()
  }
}
