/*
 * Reads and writes TerminalWifi JSON. fromJson puts each known field into a local variable and
 * records in a bit mask which fields appeared. It then builds the object through the Kotlin
 * default-arguments constructor, so absent fields get their declared defaults. toJson always
 * writes all four fields in a fixed order.
 */
package com.evtevia.skypicker.model.exploreairport.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TerminalWifiJsonAdapter(moshi: Moshi) : JsonAdapter<TerminalWifi>() {
  /**
   * The order matters: selectName returns an index into this list, and the when branches in
   * fromJson match on those numbers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ssid",
      "short_description", "description", "unlimited_wifi")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "ssid")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "unlimited_wifi")

  /**
   * Caches the default-arguments constructor. Concurrent first calls may each look it up, and the
   * last write is kept.
   */
  @Volatile
  private var constructorRef:
      Constructor<TerminalWifi>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TerminalWifi").append(')')
  }

  override fun fromJson(reader: JsonReader): TerminalWifi? {
    var ssid: String? = null
    var short_description: String? = null
    var description: String? = null
    var unlimited_wifi: Boolean? = false
    // A set bit i means field i was absent and takes its default. Example: JSON with only ssid
    // clears bit 0, which leaves 0xfffffffe, so the other three fields get their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ssid = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null stays null because the bit is still cleared. Only an absent key
          // gets the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          short_description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // Unlike the strings, a JSON null for this flag throws instead of falling back to false.
          unlimited_wifi = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unlimited_wifi",
              "unlimited_wifi", reader)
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
    val localConstructor: Constructor<TerminalWifi> = this.constructorRef ?:
        TerminalWifi::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    return localConstructor.newInstance(
        ssid,
        short_description,
        description,
        unlimited_wifi,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: TerminalWifi?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null strings are written as JSON null, so reading them back gives null, not the defaults.
    writer.name("ssid")
    nullableStringAdapter.toJson(writer, value.ssid)
    writer.name("short_description")
    nullableStringAdapter.toJson(writer, value.short_description)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("unlimited_wifi")
    booleanAdapter.toJson(writer, value.unlimited_wifi)
    writer.endObject()
  }
}
