/*
 * Maps a JSON object with optional "from" and "to" strings to DateRange and back. fromJson keeps
 * the last value seen for each name and leaves a missing one null, so {} reads as DateRange(null,
 * null). When this adapter is reached through the polymorphic one, the "__typename" field is not
 * in options and is skipped as an unknown name.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SearchParamReturnType_DateRangeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchParamReturnType.DateRange>() {
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

  /**
   * One adapter serves both fields; it reads a JSON number such as 20 as the string "20".
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "from")

  override fun toString(): String =
      buildString(51) {
            append("GeneratedJsonAdapter(").append("SearchParamReturnType.DateRange").append(')')
          }

  override fun fromJson(reader: JsonReader): SearchParamReturnType.DateRange {
    var from: String? = null
    var to: String? = null
    val errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> from = nullableStringAdapter.fromJson(reader)
        1 -> to = nullableStringAdapter.fromJson(reader)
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
    return SearchParamReturnType.DateRange(
        from = from,
        to = to,
    )
  }

  override fun toJson(writer: JsonWriter, `value`: SearchParamReturnType.DateRange?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // No type name is written here; when serialised through the polymorphic adapter, that adapter
    // writes the "__typename" entry into the same object.
    writer.beginObject()
    writer.name("from")
    nullableStringAdapter.toJson(writer, value.from)
    writer.name("to")
    nullableStringAdapter.toJson(writer, value.to)
    writer.endObject()
  }
}
