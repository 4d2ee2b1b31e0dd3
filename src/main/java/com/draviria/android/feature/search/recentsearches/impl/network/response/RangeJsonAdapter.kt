/*
 * Converts a JSON object holding optional "start" and "end" integers to and from Range with
 * Moshi's streaming reader and writer. Both keys go through one shared nullable Int adapter. In
 * fromJson a missing key leaves that bound null, and names other than these two are skipped, so
 * {"start":3,"x":1} gives start 3 and end null.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public  class RangeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Range>() {
  /**
   * The index order matters: selectName returns 0 for "start" and 1 for "end", which match the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("start", "end")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "start")

  public override fun fromJson(reader: JsonReader): Range {
    val localExceptions = emptySet<JsonDataException>()
    var start: Int? = null
    var end: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the earlier value, so {"start":1,"start":4} yields start 4.
          start = nullableIntAdapter.fromJson(reader)
        }
        1 -> {
          end = nullableIntAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name is skipped before the value because the reader has to consume both, or the
          // next selectName would hit a value where it expects a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (localExceptions.isNotEmpty()) {
      throw JsonDataException(localExceptions.joinToString("\n"))
    }
    return Range(
      start = start,
      end = end
    )
  }

  public override fun toJson(writer: JsonWriter, value: Range?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    nullableIntAdapter.toJson(writer, value.start)
    writer.name("end")
    nullableIntAdapter.toJson(writer, value.end)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Range)"
}
