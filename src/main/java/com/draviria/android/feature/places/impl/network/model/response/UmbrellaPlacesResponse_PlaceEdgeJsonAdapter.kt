/*
 * Reads and writes one edge object that wraps a single place under the key node. Unknown keys are
 * skipped. A missing or null node gives an edge with a null node instead of an error. Decoding the
 * place itself is left to the adapter Moshi supplies for that type.
 */
package com.draviria.android.feature.places.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UmbrellaPlacesResponse_PlaceEdgeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UmbrellaPlacesResponse.PlaceEdge>() {
  private val options: JsonReader.Options = JsonReader.Options.of("node")

  /**
   * Places are fetched through Moshi, so the place type's own adapter decides how each node is
   * decoded.
   */
  private val nullableUmbrellaPlaceAdapter: JsonAdapter<UmbrellaPlace?> =
      moshi.adapter<UmbrellaPlace?>(UmbrellaPlace::class.java, emptySet(), "node")

  override fun fromJson(reader: JsonReader): UmbrellaPlacesResponse.PlaceEdge {
    var node: UmbrellaPlace? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If node appears more than once, the last value read wins.
          node = nullableUmbrellaPlaceAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UmbrellaPlacesResponse.PlaceEdge(
        node = node
    )
  }

  /**
   * Even when node is null, its name is still passed to the writer.
   */
  override fun toJson(writer: JsonWriter, value: UmbrellaPlacesResponse.PlaceEdge?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("node")
    nullableUmbrellaPlaceAdapter.toJson(writer, value.node)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("UmbrellaPlacesResponse.PlaceEdge").append(')') }
}
