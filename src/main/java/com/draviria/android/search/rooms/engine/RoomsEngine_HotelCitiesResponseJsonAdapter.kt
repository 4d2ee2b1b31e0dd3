/*
 * Converts a JSON object with an optional "edges" array to and from
 * RoomsEngine.HotelCitiesResponse. The array is parsed element by element with Moshi's List
 * adapter for HotelCityEdge. Whether "edges" appeared is kept in a one-bit mask that a cached
 * default-argument constructor reads.
 */
package com.draviria.android.search.rooms.engine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RoomsEngine_HotelCitiesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomsEngine.HotelCitiesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("edges")

  private val nullableListOfHotelCityEdgeAdapter: JsonAdapter<List<RoomsEngine.HotelCityEdge>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RoomsEngine.HotelCityEdge::class.java),
      emptySet(), "edges")

  @Volatile
  private var constructorRef: Constructor<RoomsEngine.HotelCitiesResponse>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("RoomsEngine.HotelCitiesResponse").append(')') }

  override fun fromJson(reader: JsonReader): RoomsEngine.HotelCitiesResponse {
    var edges: List<RoomsEngine.HotelCityEdge>? = null
    // Bit 0 stays set when "edges" is absent, so the constructor applies the declared default for
    // edges. {"edges": null} clears the bit and passes null instead.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          edges = nullableListOfHotelCityEdgeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflection with default arguments handling
    @Suppress("UNCHECKED_CAST")
    var localConstructor = this.constructorRef
    if (localConstructor == null) {
      // The signature is the list, the Int mask, then a marker argument that is passed as null.
      // The lookup runs only on first use and is kept in constructorRef.
      localConstructor = RoomsEngine.HotelCitiesResponse::class.java.getDeclaredConstructor(
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    return localConstructor.newInstance(
        edges,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value: RoomsEngine.HotelCitiesResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("edges")
    // A null list is written as JSON null, and the writer may drop it depending on its
    // serializeNulls setting.
    nullableListOfHotelCityEdgeAdapter.toJson(writer, value.edges)
    writer.endObject()
  }
}
