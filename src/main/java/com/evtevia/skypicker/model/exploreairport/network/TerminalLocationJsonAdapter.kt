/*
 * Converts TerminalLocation to and from JSON using the snake_case names for the corner
 * coordinates. fromJson walks the object's keys and sends each value to a shared double, string or
 * boolean adapter. It clears one mask bit per key it finds, then builds the object through
 * Kotlin's default-argument constructor. Any key left unread takes the default declared in
 * TerminalLocation, for example 0.0 for a coordinate or "" for terminal. toJson writes all eight
 * keys under the same names that options matches, so its output reads back unchanged.
 */
package com.evtevia.skypicker.model.exploreairport.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TerminalLocationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TerminalLocation>() {
  /**
   * The position of each name here is the index that selectName returns and that the when branches
   * switch on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("longitude", "latitude", "ne_lon",
      "ne_lat", "sw_lon", "sw_lat", "terminal", "isAirportLocation")

  /**
   * One adapter serves all six coordinates; the "longitude" argument only labels the property.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "longitude")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "terminal")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isAirportLocation")

  @Volatile
  private var constructorRef: Constructor<TerminalLocation>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "TerminalLocation" + ")"

  override fun fromJson(reader: JsonReader): TerminalLocation {
    var longitude: Double? = 0.0
    var latitude: Double? = 0.0
    var neLon: Double? = 0.0
    var neLat: Double? = 0.0
    var swLon: Double? = 0.0
    var swLat: Double? = 0.0
    var terminal: String? = null
    var isAirportLocation: Boolean? = false
    // Key i clears bit i. If the JSON holds only "longitude" and "terminal", the mask ends as
    // 0xffffffbe. That leaves bits 1 to 5 and bit 7 set, so latitude, the four corners and
    // isAirportLocation take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null raises an error naming both the Kotlin property and the JSON key, rather
          // than being treated as a missing key.
          longitude = doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("longitude", "longitude", reader)

          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          latitude = doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("latitude", "latitude", reader)

          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          neLon = doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("neLon", "ne_lon", reader)

          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          neLat = doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("neLat", "ne_lat", reader)

          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          swLon = doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("swLon", "sw_lon", reader)

          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          swLat = doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("swLat", "sw_lat", reader)

          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          terminal = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("terminal", "terminal", reader)

          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          isAirportLocation = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isAirportLocation", "isAirportLocation", reader)

          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The signature is the eight property types followed by the mask int and the
    // default-constructor marker, which is the form Kotlin emits for default arguments.
    val localConstructor: Constructor<TerminalLocation> = this.constructorRef ?:
        TerminalLocation::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
        Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
        Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
        Double::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // The trailing null fills the marker parameter; only its declared type matters for selecting
    // this constructor.
    return localConstructor.newInstance(
        longitude,
        latitude,
        neLon,
        neLat,
        swLon,
        swLat,
        terminal,
        isAirportLocation,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: TerminalLocation?) {
    // A null value is rejected here. Nullable values need to be written through nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("ne_lon")
    doubleAdapter.toJson(writer, value.neLon)
    writer.name("ne_lat")
    doubleAdapter.toJson(writer, value.neLat)
    writer.name("sw_lon")
    doubleAdapter.toJson(writer, value.swLon)
    writer.name("sw_lat")
    doubleAdapter.toJson(writer, value.swLat)
    writer.name("terminal")
    stringAdapter.toJson(writer, value.terminal)
    writer.name("isAirportLocation")
    booleanAdapter.toJson(writer, value.isAirportLocation)
    writer.endObject()
  }
}
