/*
 * Converts TerminalItemType to and from a JSON object with an integer "id" and a string "type",
 * passing each value to an adapter obtained from Moshi. fromJson reads whichever keys are present
 * and records which ones it saw in a bit mask. It then builds the object through Kotlin's
 * default-argument constructor, so any missing key takes the class's declared default. toJson
 * always writes both keys.
 */
package com.evtevia.skypicker.model.exploreairport.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TerminalItemTypeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TerminalItemType>() {
  /**
   * selectName returns the index of a matched name in this list, so "id" is 0 and "type" is 1, and
   * the when branches below depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  @Volatile
  private var constructorRef: Constructor<TerminalItemType>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "TerminalItemType" + ")"

  override fun fromJson(reader: JsonReader): TerminalItemType {
    var id: Int? = 0
    var type: String? = null
    // A set bit tells the constructor to use that parameter's default, and -1 starts with every
    // bit set. Reading "id" clears bit 0 and reading "type" clears bit 1. So a body holding only
    // "type" ends with 0xfffffffd, and id takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws instead of counting as missing.
          id = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)

          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("type", "type", reader)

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
    // The reflective lookup is cached after first use; @Volatile makes a cached constructor
    // written by one thread visible to others.
    val localConstructor: Constructor<TerminalItemType> = this.constructorRef ?:
        TerminalItemType::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        id,
        type,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: TerminalItemType?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
