/*
 * Maps the rooms wrapper between the Rooms value and a JSON object that holds one required "edges"
 * array. Each array element is handled by the adapter Moshi supplies for the parameterized List of
 * RoomEdge, so the element parsing rules live there. Unknown keys are skipped. An absent or null
 * "edges" throws instead of taking a default, while an empty array is accepted as an empty list.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class HotelDetailData_HotelData_RoomsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HotelDetailData.HotelData.Rooms>() {
  private val options: JsonReader.Options = JsonReader.Options.of("edges")

  /**
   * The adapter is resolved once, at construction, from a List<RoomEdge> type token, so the Moshi
   * lookup does not repeat on every read.
   */
  private val listOfRoomEdgeAdapter: JsonAdapter<List<HotelDetailData.HotelData.Rooms.RoomEdge>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      HotelDetailData.HotelData.Rooms.RoomEdge::class.java), emptySet(), "edges")

  public override fun toString(): String =
      buildString(53) { append("GeneratedJsonAdapter(").append("HotelDetailData.HotelData.Rooms").append(')') }

  public override fun fromJson(reader: JsonReader): HotelDetailData.HotelData.Rooms {
    var edges: List<HotelDetailData.HotelData.Rooms.RoomEdge>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          edges = listOfRoomEdgeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("edges",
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
    // If "edges" appeared more than once, the last array read is the one kept.
    return HotelDetailData.HotelData.Rooms(
        edges = edges ?: throw Util.missingProperty("edges", "edges", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: HotelDetailData.HotelData.Rooms?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("edges")
    listOfRoomEdgeAdapter.toJson(writer, value_.edges)
    writer.endObject()
  }
}
