/*
 * Converts a JSON object with an optional "node" member to and from RoomsEngine.HotelCityEdge. The
 * node's contents go to Moshi's adapter for HotelCity. A bitmask recording whether "node" appeared
 * is passed with the value to a constructor looked up by reflection on first use.
 */
package com.draviria.android.search.rooms.engine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RoomsEngine_HotelCityEdgeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomsEngine.HotelCityEdge>() {
  private val options: JsonReader.Options = JsonReader.Options.of("node")

  private val nullableHotelCityAdapter: JsonAdapter<RoomsEngine.HotelCity?> =
      moshi.adapter(RoomsEngine.HotelCity::class.java, emptySet(), "node")

  @Volatile
  private var constructorRef: Constructor<RoomsEngine.HotelCityEdge>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RoomsEngine.HotelCityEdge").append(')') }

  override fun fromJson(reader: JsonReader): RoomsEngine.HotelCityEdge {
    var node: RoomsEngine.HotelCity? = null
    // All bits set means every parameter takes its default; clearing bit 0 records that "node" was
    // read, even when it was JSON null. Example: {} keeps -1, while {"node": null} gives
    // 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          node = nullableHotelCityAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unmatched names are discarded along with their whole value, including nested objects.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflection with default arguments handling
    @Suppress("UNCHECKED_CAST")
    var localConstructor = this.constructorRef
    if (localConstructor == null) {
      localConstructor = RoomsEngine.HotelCityEdge::class.java.getDeclaredConstructor(
          RoomsEngine.HotelCity::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      // Concurrent first calls may each do the lookup; each one stores an equivalent constructor.
      this.constructorRef = localConstructor
    }
    return localConstructor.newInstance(
        node,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value: RoomsEngine.HotelCityEdge?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("node")
    nullableHotelCityAdapter.toJson(writer, value.node)
    writer.endObject()
  }
}
