/*
 * Converts a JSON object with "lat" and "lng" members to and from RoomsEngine.Coordinates.
 * fromJson reads each member with one nullable Float adapter and records in a bitmask which
 * members appeared. It then passes the values and the mask to a constructor that is found by
 * reflection and cached. toJson always writes both names.
 */
package com.draviria.android.search.rooms.engine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RoomsEngine_CoordinatesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomsEngine.Coordinates>() {
  /**
   * selectName returns 0 for "lat", 1 for "lng" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "lat")

  @Volatile
  private var constructorRef: Constructor<RoomsEngine.Coordinates>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RoomsEngine.Coordinates").append(')') }

  override fun fromJson(reader: JsonReader): RoomsEngine.Coordinates {
    var lat: Float? = null
    var lng: Float? = null
    // Every bit starts set, which means the constructor uses the declared default for that
    // parameter. Reading lat clears bit 0 and reading lng clears bit 1. Example: {"lng": 2.5}
    // leaves 0xfffffffd, so lat keeps its default. An explicit JSON null still clears the bit, so
    // null overrides the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lat = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lng = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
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
      // Looked up on first use and then reused; the signature is the two fields, then the Int
      // mask, then a marker argument that is passed as null.
      localConstructor = RoomsEngine.Coordinates::class.java.getDeclaredConstructor(
          Float::class.javaObjectType,
          Float::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    return localConstructor.newInstance(
        lat,
        lng,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value: RoomsEngine.Coordinates?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    nullableFloatAdapter.toJson(writer, value.lat)
    writer.name("lng")
    nullableFloatAdapter.toJson(writer, value.lng)
    writer.endObject()
  }
}
