/*
 * Unwraps one element of the rooms "edges" array: a JSON object whose only required key, "room",
 * holds the room itself. The Room adapter is fetched from Moshi when this adapter is built and
 * handles the nested object in both directions. Other keys in the edge are skipped. A missing or
 * null "room" throws an exception that names that property.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HotelDetailData_HotelData_Rooms_RoomEdgeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HotelDetailData.HotelData.Rooms.RoomEdge>() {
  private val options: JsonReader.Options = JsonReader.Options.of("room")

  private val roomAdapter: JsonAdapter<HotelDetailData.HotelData.Room> =
      moshi.adapter(HotelDetailData.HotelData.Room::class.java, emptySet(), "room")

  public override fun toString(): String =
      buildString(62) { append("GeneratedJsonAdapter(").append("HotelDetailData.HotelData.Rooms.RoomEdge").append(')') }

  public override fun fromJson(reader: JsonReader): HotelDetailData.HotelData.Rooms.RoomEdge {
    var room: HotelDetailData.HotelData.Room? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for "room" fails here at once, before the rest of the object is read. An
          // absent key only fails after endObject.
          room = roomAdapter.fromJson(reader) ?: throw Util.unexpectedNull("room", "room", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HotelDetailData.HotelData.Rooms.RoomEdge(
        room = room ?: throw Util.missingProperty("room", "room", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: HotelDetailData.HotelData.Rooms.RoomEdge?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("room")
    roomAdapter.toJson(writer, value_.room)
    writer.endObject()
  }
}
