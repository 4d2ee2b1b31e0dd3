/*
 * Reads and writes a Currency object with Moshi's streaming API, keeping only its "code" field.
 * fromJson scans every name, decodes "code" through a nullable String adapter and skips the rest,
 * then builds the Currency. toJson rejects a null Currency and otherwise writes the single code
 * entry.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CurrencyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Currency>() {
  /**
   * selectName returns 0 for "code" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "code")

  public override fun fromJson(reader: JsonReader): Currency? {
    val errors: Set<Throwable> = emptySet()
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "code" appears twice, the second value wins.
        0 -> {
          // code
          code = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue together drop an unknown entry, nested values included, so the
          // loop stays aligned on names.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // {} and {"code":null} both yield Currency(code = null).
    return Currency(
        code = code
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Currency?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output always uses the same single-key shape, whatever extra keys the input carried.
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }

  /**
   * Only presizes the builder.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Currency").append(')') }
}
