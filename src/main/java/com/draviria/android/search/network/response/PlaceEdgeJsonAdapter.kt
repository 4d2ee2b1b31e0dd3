/*
 * Converts a PlaceEdge to and from a JSON object with the keys node, distance, rank and
 * isAmbiguous, passing each value to a Moshi adapter for its type. fromJson stores each known key
 * in a nullable local, skips unknown keys, and builds the PlaceEdge only after the object closes,
 * so the keys may arrive in any order. toJson writes the keys in one fixed order.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PlaceEdgeJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceEdge>() {
  /**
   * The position of each name here is the number selectName returns in fromJson, so reordering
   * this list means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("node", "distance", "rank", "isAmbiguous")

  private val nullablePlaceAdapter: JsonAdapter<Place?> = moshi.adapter(Place::class.java, emptySet(),
      "node")

  private val nullableDistanceAdapter: JsonAdapter<Distance?> =
      moshi.adapter(Distance::class.java, emptySet(), "distance")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rank")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isAmbiguous")

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PlaceEdge").append(')') }

  public override fun fromJson(reader: JsonReader): PlaceEdge {
    var node: Place? = null
    var distance: Distance? = null
    var rank: Int? = null
    var isAmbiguous: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> node = nullablePlaceAdapter.fromJson(reader)
        1 -> distance = nullableDistanceAdapter.fromJson(reader)
        // rank and isAmbiguous are non-null: an explicit JSON null fails here at once, while a key
        // that is absent fails later, when the PlaceEdge is built.
        2 -> rank = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank", "rank", reader)
        3 -> isAmbiguous = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAmbiguous",
            "isAmbiguous", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value, because each branch overwrites its local; node and
    // distance stay null when they are absent.
    return PlaceEdge(
        node = node,
        distance = distance,
        rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
        isAmbiguous = isAmbiguous ?: throw Util.missingProperty("isAmbiguous", "isAmbiguous", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PlaceEdge?): Unit {
    if (value_ == null) {
      // Null cannot be written as an object here; callers who need that wrap this adapter in
      // nullSafe.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("node")
    nullablePlaceAdapter.toJson(writer, value_.node)
    writer.name("distance")
    nullableDistanceAdapter.toJson(writer, value_.distance)
    writer.name("rank")
    intAdapter.toJson(writer, value_.rank)
    writer.name("isAmbiguous")
    booleanAdapter.toJson(writer, value_.isAmbiguous)
    writer.endObject()
  }
}
