/*
 * Reads and writes the AppError subtype as a flat object with the keys errorCode and message, both
 * parsed by one nullable String adapter. It is reached through the polymorphic SeatInfoResult
 * adapter, so the __typename key arrives here as an unknown name and is skipped.
 */
package com.draviria.android.feature.amenities.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("CyclomaticComplexMethod")
internal class SeatInfoResponse_SeatInfoResult_AppErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SeatInfoResponse.SeatInfoResult.AppError>() {
  /**
   * Index 0 fills errorCode and index 1 fills message; a key repeated in the input keeps its last
   * value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "errorCode")

  public override fun fromJson(reader: JsonReader): SeatInfoResponse.SeatInfoResult.AppError {
    val errors: Set<String> = emptySet()
    var result0: String? = null
    var result1: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> result0 = nullableStringAdapter.fromJson(reader)
        1 -> result1 = nullableStringAdapter.fromJson(reader)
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
    // Absent keys leave their results null, so {} yields AppError(errorCode = null, message =
    // null).
    return SeatInfoResponse.SeatInfoResult.AppError(
      errorCode = result0,
      message = result1
    )
  }

  public override fun toJson(writer: JsonWriter,
      value: SeatInfoResponse.SeatInfoResult.AppError?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes both keys in a fixed order, errorCode then message, without __typename; the
    // polymorphic adapter adds that label when writing through the sealed type.
    writer.beginObject()
    writer.name("errorCode")
    nullableStringAdapter.toJson(writer, value.errorCode)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(SeatInfoResponse.SeatInfoResult.AppError)"
}
