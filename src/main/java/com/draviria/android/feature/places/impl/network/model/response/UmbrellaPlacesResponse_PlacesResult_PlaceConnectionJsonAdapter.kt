/*
 * Moshi adapter for a place connection whose only field is edges, a list of place edges. Reading
 * scans the object's names, decodes edges through a list adapter taken from Moshi and skips every
 * other name before building the connection. Writing emits an object holding just edges. Nulls are
 * rejected both ways: a missing or null edges fails reading, and a null value fails writing.
 */
package com.draviria.android.feature.places.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UmbrellaPlacesResponse_PlacesResult_PlaceConnectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UmbrellaPlacesResponse.PlacesResult.PlaceConnection>() {
  /**
   * selectName gives 0 for edges and -1 for any other name, and the when below matches these
   * values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("edges")

  /**
   * Built once per adapter; each edge is decoded by the adapter Moshi provides for PlaceEdge.
   */
  private val listOfPlaceEdgeAdapter: JsonAdapter<List<UmbrellaPlacesResponse.PlaceEdge>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UmbrellaPlacesResponse.PlaceEdge::class.java),
      emptySet(), "edges")

  override fun fromJson(reader: JsonReader): UmbrellaPlacesResponse.PlacesResult.PlaceConnection {
    // edges is required: absent or null, it fails the connection.
    var edges: List<UmbrellaPlacesResponse.PlaceEdge>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated edges name overwrites the earlier list, so the last one wins.
        0 -> edges = listOfPlaceEdgeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("edges", "edges", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object is closed before the missing check, so the reader has consumed it even when that
    // check throws.
    reader.endObject()
    return UmbrellaPlacesResponse.PlacesResult.PlaceConnection(
        edges = edges ?: throw Util.missingProperty("edges", "edges", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UmbrellaPlacesResponse.PlacesResult.PlaceConnection?) {
    // Only non-null values are written; nullSafe() handles the null case.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("edges")
    listOfPlaceEdgeAdapter.toJson(writer, value.edges)
    writer.endObject()
  }

  /**
   * 73 is the exact length of the text: 21 characters for the prefix with its parenthesis, 51 for
   * the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(73) {
      append("GeneratedJsonAdapter(").append("UmbrellaPlacesResponse.PlacesResult.PlaceConnection").append(')')
      }
}
