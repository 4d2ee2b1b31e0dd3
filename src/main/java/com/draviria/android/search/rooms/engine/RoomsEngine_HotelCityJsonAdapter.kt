/*
 * Converts a JSON object with "id", "name", "location" and "countryCode" to and from
 * RoomsEngine.HotelCity. "id" is required and must not be null. The other three are optional, and
 * a bitmask records which ones appeared so that absent ones take the class's declared defaults.
 * Nested "location" objects go to Moshi's Coordinates adapter. The cached constructor receives the
 * four values, the mask and a null marker.
 */
package com.draviria.android.search.rooms.engine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RoomsEngine_HotelCityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomsEngine.HotelCity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "location",
      "countryCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * This one nullable String adapter is used for both "name" and "countryCode".
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableCoordinatesAdapter: JsonAdapter<RoomsEngine.Coordinates?> =
      moshi.adapter(RoomsEngine.Coordinates::class.java, emptySet(), "location")

  @Volatile
  private var constructorRef: Constructor<RoomsEngine.HotelCity>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RoomsEngine.HotelCity").append(')') }

  override fun fromJson(reader: JsonReader): RoomsEngine.HotelCity {
    var id: String? = null
    var name: String? = null
    var location: RoomsEngine.Coordinates? = null
    var countryCode: String? = null
    // Bits 1, 2 and 3 mark name, location and countryCode as read. Bit 0 is never cleared here,
    // and id is checked separately. Example: {"id":"a","location":null} yields 0xfffffffb, so name
    // and countryCode use defaults and location is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id fails here, while an absent id fails later, when the constructor
        // arguments are built.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          location = nullableCoordinatesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          countryCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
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
      localConstructor = RoomsEngine.HotelCity::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          RoomsEngine.Coordinates::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // This id check runs after endObject, so a missing id is reported only once the whole object
    // has been read.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        name,
        location,
        countryCode,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value: RoomsEngine.HotelCity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // id is written with the non-null adapter. The other three may be written as JSON null,
    // subject to the writer's serializeNulls setting.
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("location")
    nullableCoordinatesAdapter.toJson(writer, value.location)
    writer.name("countryCode")
    nullableStringAdapter.toJson(writer, value.countryCode)
    writer.endObject()
  }
}
