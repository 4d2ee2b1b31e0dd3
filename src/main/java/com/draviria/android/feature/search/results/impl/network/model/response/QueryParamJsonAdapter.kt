/*
 * Converts QueryParam to and from a JSON object with "name" and "value" keys, using one nullable
 * String adapter for both. Neither field is required and neither has a default, so an absent key
 * and an explicit null both give null. Unknown keys are skipped. toJson always writes both names.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * data class QueryParam(
 *   val name: String?,
 *   val value: String?
 * )
 * ```
 */
@Suppress("ImplicitNullableNothingType", "RedundantVisibilityModifier", "UNCHECKED_CAST")
public class QueryParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QueryParam>() {
  /**
   * Index 0 is name and index 1 is value. These indexes must match the `when` branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun fromJson(reader: JsonReader): QueryParam {
    var name: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // name
          name = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          // value
          value = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // There are no missing-field checks here, so an empty object {} produces QueryParam(null,
    // null).
    reader.endObject()
    return QueryParam(
        name = name,
        value = value
    )
  }

  override fun toJson(writer: JsonWriter, value: QueryParam?) {
    // Writing a null QueryParam throws. It must be wrapped with nullSafe() to allow JSON null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("QueryParam").append(')') }
}
