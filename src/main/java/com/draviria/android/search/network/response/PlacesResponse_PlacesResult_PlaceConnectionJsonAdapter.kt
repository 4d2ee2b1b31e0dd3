/*
 * Reads and writes the PlaceConnection variant of PlacesResult, whose only field is the edges
 * list. A list adapter built by Moshi for PlaceEdge decodes the elements. The list itself is
 * required, so a null or a missing edges key raises an error, while an empty array gives a
 * connection with no edges.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PlacesResponse_PlacesResult_PlaceConnectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlacesResponse.PlacesResult.PlaceConnection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("edges")

  /**
   * The type is requested as MutableList<PlaceEdge>, which maps to the same Java list type as the
   * declared List<PlaceEdge> field.
   */
  private val listOfPlaceEdgeAdapter: JsonAdapter<List<PlaceEdge>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, PlaceEdge::class.java),
      emptySet(), "edges")

  /**
   * 65 = 21 for the prefix + 43 for "PlacesResponse.PlacesResult.PlaceConnection" + 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("PlacesResponse.PlacesResult.PlaceConnection").append(')'
      ) }

  public override fun fromJson(reader: JsonReader): PlacesResponse.PlacesResult.PlaceConnection {
    var edges: List<PlaceEdge>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          edges = listOfPlaceEdgeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("edges",
              "edges", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlacesResponse.PlacesResult.PlaceConnection(
        edges = edges ?: throw Util.missingProperty("edges", "edges", reader)
    )
  }

  public override
      fun toJson(writer: JsonWriter, value: PlacesResponse.PlacesResult.PlaceConnection?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("edges")
    listOfPlaceEdgeAdapter.toJson(writer, value.edges)
    writer.endObject()
  }
}
