/*
 * Reads and writes the innermost TravelerEdge layer. Its node key is handed to whatever Traveler
 * adapter the Moshi instance provides. Unknown keys are skipped, and a missing or null node is
 * kept as null. The loop and the bracketing calls follow the same pattern as the other layer
 * adapters.
 */
package com.draviria.android.savedtravelers.model.network.response

import com.draviria.android.savedtravelers.model.network.response.account.Traveler
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddTravelerResponse_TravelerEdgeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddTravelerResponse.TravelerEdge>() {
  private val options: JsonReader.Options = JsonReader.Options.of("node")

  /**
   * The field name "node" is used only to describe the failure if Moshi cannot find an adapter for
   * Traveler.
   */
  private val nullableTravelerAdapter: JsonAdapter<Traveler?> =
      moshi.adapter(Traveler::class.java, emptySet(), "node")

  /**
   * The capacity of 54 equals 21 for the prefix, 32 for "AddTravelerResponse.TravelerEdge" and 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("AddTravelerResponse.TravelerEdge").append(')') }

  override fun fromJson(reader: JsonReader): AddTravelerResponse.TravelerEdge {
    var node: Traveler? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> node = nullableTravelerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For an empty object {}, no key matches, so the result is TravelerEdge(node = null).
    return AddTravelerResponse.TravelerEdge(
        node = node)
  }

  override fun toJson(writer: JsonWriter, value: AddTravelerResponse.TravelerEdge?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("node")
    nullableTravelerAdapter.toJson(writer, value.node)
    writer.endObject()
  }
}
