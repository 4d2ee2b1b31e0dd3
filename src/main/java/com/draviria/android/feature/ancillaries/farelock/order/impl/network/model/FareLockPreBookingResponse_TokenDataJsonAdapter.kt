/*
 * Maps a TokenData JSON object with one required string, search_type, to and from
 * FareLockPreBookingResponse.TokenData. fromJson ignores unknown keys and records a reason if
 * search_type is null or absent. Any reason is thrown as one JsonDataException; otherwise fromJson
 * builds the model. toJson writes the single key with the same string adapter.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FareLockPreBookingResponse_TokenDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FareLockPreBookingResponse.TokenData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("search_type")

  /**
   * Declared non-null, yet a JSON null still comes back from it as null, which fromJson turns into
   * an unexpected-null reason.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "searchType")

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("FareLockPreBookingResponse.TokenData").append(')') }

  override fun fromJson(reader: JsonReader): FareLockPreBookingResponse.TokenData {
    var searchType: String? = null
    // An explicit null is reported once as unexpected, not again as missing.
    var searchTypeWasNull = false
    var nullableReasons: Set<String?> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val nullableValue = stringAdapter.fromJson(reader)
          if (nullableValue == null) {
            nullableReasons += unexpectedNull("searchType", "search_type", reader).message
            searchTypeWasNull = true
          } else {
            searchType = nullableValue
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {} has no search_type, so this adds the single missing-property reason and the
    // method throws with a one-line message.
    if (searchType == null && !searchTypeWasNull) {
      nullableReasons += missingProperty("searchType", "search_type", reader).message
    }
    if (!nullableReasons.isEmpty()) throw JsonDataException(nullableReasons.joinToString("\n"))
    // The !! holds, because an empty reason set means search_type was read as a non-null string.
    return FareLockPreBookingResponse.TokenData(
      searchType!!
    )
  }

  override fun toJson(writer: JsonWriter, value: FareLockPreBookingResponse.TokenData?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("search_type")
    stringAdapter.toJson(writer, value.searchType)
    writer.endObject()
  }
}
