/*
 * Maps a JSON object with optional integer "min" and "max" to NumberRange and back. Absent names
 * stay null, and repeated names keep the last value. Any other name is skipped, including the
 * "__typename" that the polymorphic adapter leaves in the object.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SearchParamReturnType_NumberRangeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchParamReturnType.NumberRange>() {
  private val options: JsonReader.Options = JsonReader.Options.of("min", "max")

  /**
   * The boxed Integer type lets a JSON null read as null. The reader accepts only values that are
   * exactly an Int, so 3.0 reads as 3, while 3.5 or a number beyond Int range throws.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "min")

  override fun toString(): String =
      buildString(51) {
            append("GeneratedJsonAdapter(").append("SearchParamReturnType.NumberRange").append(')')
          }

  override fun fromJson(reader: JsonReader): SearchParamReturnType.NumberRange {
    var min: Int? = null
    var max: Int? = null
    val errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> min = nullableIntAdapter.fromJson(reader)
        1 -> max = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return SearchParamReturnType.NumberRange(
        min = min,
        max = max,
    )
  }

  override fun toJson(writer: JsonWriter, `value`: SearchParamReturnType.NumberRange?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min")
    nullableIntAdapter.toJson(writer, value.min)
    writer.name("max")
    nullableIntAdapter.toJson(writer, value.max)
    writer.endObject()
  }
}
