/*
 * Converts PaidSegment objects to and from JSON, reading bags as a nullable Int and total as a
 * nullable Float. Missing keys and JSON nulls both leave the property null, and unknown keys are
 * skipped, so reading never fails on absent data.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AdditionalBookingsResponse_PaidSegmentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdditionalBookingsResponse.PaidSegment>() {
  /**
   * Index 0 is bags and index 1 is total; the when in fromJson depends on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bags", "total")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "bags")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "total")

  override fun fromJson(reader: JsonReader): AdditionalBookingsResponse.PaidSegment {
    var bags: Int? = null
    var total: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value.
        0 -> bags = nullableIntAdapter.fromJson(reader)
        1 -> total = nullableFloatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result = AdditionalBookingsResponse.PaidSegment(
        bags = bags,
        total = total
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value_: AdditionalBookingsResponse.PaidSegment?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, but a null one disappears from the output unless the writer
    // serializes nulls.
    writer.beginObject()
    writer.name("bags")
    nullableIntAdapter.toJson(writer, value_.bags)
    writer.name("total")
    nullableFloatAdapter.toJson(writer, value_.total)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(").append("AdditionalBookingsResponse.PaidSegment").append(')') }
}
