/*
 * Reads and writes Place.City.StationConnection, an object whose only key, edges, must hold a
 * non-null JSON array of Place.City.StationEdge. fromJson throws a JsonDataException when edges is
 * missing or null and ignores any other key. toJson writes the single edges key.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class Place_City_StationConnectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Place.City.StationConnection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("edges")

  /**
   * Types.newParameterizedType builds the type List<StationEdge>, so Moshi returns a list adapter
   * that decodes each element with the StationEdge adapter.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<Place.City.StationEdge>?> =
      moshi.adapter<List<Place.City.StationEdge>?>(Types.newParameterizedType(List::class.java,
      Place.City.StationEdge::class.java), emptySet(), "edges")

  public override fun fromJson(reader: JsonReader): Place.City.StationConnection {
    var mutable_errors: Set<String?> = emptySet()
    var edges: List<Place.City.StationEdge>? = null
    var edges_Notnull_Set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          edges = listOfNullableEAdapter.fromJson(reader)
          if (edges == null) {
            mutable_errors = mutable_errors + Util.unexpectedNull("edges", "edges", reader).message
            edges_Notnull_Set = true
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

    // An empty array is accepted and gives an empty list; only absence or null is an error, and
    // the flag keeps a null edges value from also being reported as missing.
    if (edges == null && !edges_Notnull_Set) {
        mutable_errors = mutable_errors + Util.missingProperty("edges", "edges", reader).message
    }

    if (mutable_errors.isNotEmpty()) {
      throw JsonDataException(mutable_errors.joinToString(separator="\n"))
    }

    return Place.City.StationConnection(
        edges = edges!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Place.City.StationConnection?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("edges")
    // The list is not checked here; it is written as an array through the same list adapter.
    listOfNullableEAdapter.toJson(writer, value_.edges)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Place.City.StationConnection)"
}
