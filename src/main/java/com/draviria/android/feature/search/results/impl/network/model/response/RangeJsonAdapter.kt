/*
 * Converts Range to and from a JSON object with "start" and "end" keys, both read through a
 * nullable Int adapter. A missing key or a JSON null leaves that bound null, and unknown keys are
 * skipped. toJson always emits both names in the order start, end.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * data class Range(
 *   val start: Int?,
 *   val end: Int?
 * )
 * ```
 */
@Suppress("ImplicitNullableNothingType", "RedundantVisibilityModifier", "UNCHECKED_CAST")
public class RangeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Range>() {
  /**
   * Index 0 is start and index 1 is end, matching the `when` branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("start",
      "end")

  /**
   * Asking for the boxed Integer type gives Moshi's null-accepting integer adapter, so JSON null
   * becomes null instead of failing as it would for primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "start")

  override fun fromJson(reader: JsonReader): Range {
    var start: Int? = null
    var end: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // start
          start = nullableIntAdapter.fromJson(reader)
        }
        1 -> {
          // end
          end = nullableIntAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // An empty object {} yields Range(null, null), because nothing here requires either bound.
    reader.endObject()
    return Range(
        start = start,
        end = end
    )
  }

  override fun toJson(writer: JsonWriter, value: Range?) {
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

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("Range").append(')') }
}
