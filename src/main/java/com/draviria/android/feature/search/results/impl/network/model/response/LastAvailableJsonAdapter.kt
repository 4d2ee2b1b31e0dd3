/*
 * Converts LastAvailable to and from a JSON object with one nullable integer, seatsLeft. fromJson
 * reads the matching name through a boxed Int adapter and skips every other name, and toJson
 * writes the field every time.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LastAvailableJsonAdapter(moshi: Moshi) : JsonAdapter<LastAvailable>() {
  private val options: Options = Options.of("seatsLeft")

  /**
   * The boxed Int type lets a JSON null decode to null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      setOf(), "seatsLeft")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): LastAvailable {
    val errors: Set<String> = emptySet()
    // No presence flag is kept here because the constructor has no default, so a missing key and
    // an explicit null both give seatsLeft = null.
    var seatsLeft: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> seatsLeft = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return LastAvailable(
        seatsLeft = seatsLeft
    )
  }

  override fun toJson(writer: JsonWriter, value: LastAvailable?) {
    // A null value is rejected rather than written as JSON null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("seatsLeft")
    nullableIntAdapter.toJson(writer, value.seatsLeft)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LastAvailable)"
}
