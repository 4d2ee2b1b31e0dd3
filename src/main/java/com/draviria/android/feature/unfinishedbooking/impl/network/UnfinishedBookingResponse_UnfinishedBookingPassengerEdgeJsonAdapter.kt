/*
 * Reads and writes UnfinishedBookingResponse.UnfinishedBookingPassengerEdge, a JSON object with a
 * single node key whose value goes to the Moshi adapter for UnfinishedBookingPassenger. The edges
 * list of a passenger connection is read one element at a time through an adapter for this type.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UnfinishedBookingResponse_UnfinishedBookingPassengerEdgeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnfinishedBookingResponse.UnfinishedBookingPassengerEdge>() {
  private val options: JsonReader.Options = JsonReader.Options.of("node")

  private val nullableUnfinishedBookingPassengerAdapter:
      JsonAdapter<UnfinishedBookingResponse.UnfinishedBookingPassenger?> =
      moshi.adapter(UnfinishedBookingResponse.UnfinishedBookingPassenger::class.java, emptySet(),
      "node")

  public override fun fromJson(reader: JsonReader):
      UnfinishedBookingResponse.UnfinishedBookingPassengerEdge {
    var node: UnfinishedBookingResponse.UnfinishedBookingPassenger? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The passenger adapter reads the nested node object in full. Any other key at this level
        // is skipped.
        0 -> node = nullableUnfinishedBookingPassengerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // A missing node key yields an edge whose node is null, so code using an edge must check node
    // before use.
    reader.endObject()
    return UnfinishedBookingResponse.UnfinishedBookingPassengerEdge(
        node = node,
    )
  }

  public override fun toJson(writer: JsonWriter,
      value: UnfinishedBookingResponse.UnfinishedBookingPassengerEdge?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("node")
    nullableUnfinishedBookingPassengerAdapter.toJson(writer, value.node)
    writer.endObject()
  }

  public override fun toString(): String = buildString(94) {
      append("GeneratedJsonAdapter(").append("UnfinishedBookingResponse.UnfinishedBookingPassengerEdge").append(')') }
}
