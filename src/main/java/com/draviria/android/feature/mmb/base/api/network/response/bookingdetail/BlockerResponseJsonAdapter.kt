/*
 * Converts BlockerResponse to and from JSON. fromJson reads the three keys in any order, skips
 * unknown ones, and throws a JsonDataException if id is present but null. name and status may be
 * null or absent. Since only id has a default, the adapter picks between two direct constructor
 * calls instead of using reflection.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BlockerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BlockerResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "name")

  override fun fromJson(reader: JsonReader): BlockerResponse {
    var errors: Set<String?> = emptySet()
    var id = 0
    var name: String? = null
    var status: String? = null
    // -2 once "id" was present; otherwise the constructor's default is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("id", "id", reader).message
          } else {
            id = value
          }
          // Set on any read of id, including a null one, which then fails below.
          mask0 = -2
        }
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> status = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // An absent id takes the branch that omits the argument, so Kotlin fills in 0; for input
    // {"name":"x"} the result is id 0, name "x" and status null.
    return if (mask0 == -2) {
      BlockerResponse(
          id = id,
          name = name,
          status = status
      )
    } else {
      BlockerResponse(
          name = name,
          status = status
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: BlockerResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // id is always written, so a defaulted 0 comes back out as an explicit 0.
    intAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BlockerResponse").append(')') }
}
