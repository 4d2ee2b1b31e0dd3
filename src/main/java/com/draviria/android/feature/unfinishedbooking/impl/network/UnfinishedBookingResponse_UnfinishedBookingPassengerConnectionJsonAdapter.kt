/*
 * Reads and writes UnfinishedBookingResponse.UnfinishedBookingPassengerConnection as a JSON object
 * whose edges key holds an array of passenger edges. The list adapter is built from a
 * parameterized List type, so Moshi pairs its collection handling with the adapter for
 * UnfinishedBookingPassengerEdge, which reads each element.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class UnfinishedBookingResponse_UnfinishedBookingPassengerConnectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnfinishedBookingResponse.UnfinishedBookingPassengerConnection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("edges")

  /**
   * The declared type lets both the list and its elements be null, so any code using edges must
   * handle both cases.
   */
  private val nullableListOfNullableEAdapter:
      JsonAdapter<List<UnfinishedBookingResponse.UnfinishedBookingPassengerEdge?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UnfinishedBookingResponse.UnfinishedBookingPassengerEdge::class.java), emptySet(), "edges")

  public override fun fromJson(reader: JsonReader):
      UnfinishedBookingResponse.UnfinishedBookingPassengerConnection {
    var edges: List<UnfinishedBookingResponse.UnfinishedBookingPassengerEdge?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent edges key leaves edges null, which differs from an empty array, read as an
        // empty list.
        0 -> edges = nullableListOfNullableEAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UnfinishedBookingResponse.UnfinishedBookingPassengerConnection(
        edges = edges,
    )
  }

  public override
      fun toJson(writer: JsonWriter,
      value: UnfinishedBookingResponse.UnfinishedBookingPassengerConnection?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("edges")
    // The same list adapter writes each element in list order.
    nullableListOfNullableEAdapter.toJson(writer, value.edges)
    writer.endObject()
  }

  public override fun toString(): String = buildString(97) {
      append("GeneratedJsonAdapter(").append("UnfinishedBookingResponse.UnfinishedBookingPassengerConnection").append(')') }
}
