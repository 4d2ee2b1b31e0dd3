/*
 * Converts Lounge objects to and from JSON objects. Reading walks the object's keys, stores each
 * known one in a local and clears that key's bit in a mask. It then builds the object through
 * Kotlin's synthetic defaults constructor, which it finds by reflection once and caches. Writing
 * emits all six keys in a fixed order through one shared nullable string adapter.
 */
package com.draviria.android.managemybooking.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoungeJsonAdapter(moshi: Moshi) : JsonAdapter<Lounge>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches below
   * must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("airport", "terminal", "iata",
      "lounge_name", "lounge_code", "provider")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "airport")

  /**
   * The constructor is looked up on the first read and reused after that; volatile so other
   * threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<Lounge>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Lounge").append(')') }

  override fun fromJson(reader: JsonReader): Lounge {
    var airport: String? = null
    var terminal: String? = null
    var iata: String? = null
    var loungeName: String? = null
    var loungeCode: String? = null
    var provider: String? = null
    reader.beginObject()
    // Each property read clears its bit, so the defaults constructor only fills in absent ones
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          airport = nullableStringAdapter.fromJson(reader)
          // Clears bit 0. For example, reading only airport and iata leaves mask0 at 0xfffffffa,
          // so the other four fields take their default of null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          terminal = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          iata = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          loungeName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          loungeCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          provider = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown keys and their values are skipped rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Two threads reaching this line together may each look the constructor up; either stored
    // result is the same constructor.
    val localConstructor: Constructor<Lounge> = this.constructorRef
        ?: Lounge::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
    // A key present with JSON null still clears its bit, but the result matches an absent key
    // because every default is null. When a key repeats, its last value wins.
    return localConstructor.newInstance(
        airport,
        terminal,
        iata,
        loungeName,
        loungeCode,
        provider,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Lounge?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("airport")
    nullableStringAdapter.toJson(writer, value.airport)
    writer.name("terminal")
    nullableStringAdapter.toJson(writer, value.terminal)
    writer.name("iata")
    nullableStringAdapter.toJson(writer, value.iata)
    writer.name("lounge_name")
    nullableStringAdapter.toJson(writer, value.loungeName)
    writer.name("lounge_code")
    nullableStringAdapter.toJson(writer, value.loungeCode)
    writer.name("provider")
    nullableStringAdapter.toJson(writer, value.provider)
    writer.endObject()
  }
}
