/*
 * Reads and writes BaggageInfo as a JSON object through Moshi. fromJson walks the object's keys.
 * It sends the three sides and dimensionsSum to one shared SizeValue adapter and weight to a
 * WeightValue adapter, and it drops unknown keys, so every property may be null or absent. toJson
 * writes all five keys in a fixed order, so null values appear as an explicit JSON null.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BaggageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BaggageInfo>() {
  /**
   * Positions 0 to 4 are the indices that selectName returns and that the when in fromJson
   * branches on, so reordering these names means reordering those branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("height", "length", "width", "weight", "dimensionsSum")

  /**
   * One adapter serves every SizeValue field, so the name "height" passed here does not limit
   * which keys it decodes.
   */
  private val nullableSizeValueAdapter: JsonAdapter<SizeValue?> =
      moshi.adapter(SizeValue::class.java, emptySet(), "height")

  private val nullableWeightValueAdapter: JsonAdapter<WeightValue?> =
      moshi.adapter(WeightValue::class.java, emptySet(), "weight")

  override fun toString(): String = "GeneratedJsonAdapter(BaggageInfo)"

  override fun fromJson(reader: JsonReader): BaggageInfo {
    var height: SizeValue? = null
    var length: SizeValue? = null
    var width: SizeValue? = null
    var weight: WeightValue? = null
    var dimensionsSum: SizeValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> height = nullableSizeValueAdapter.fromJson(reader)
        1 -> length = nullableSizeValueAdapter.fromJson(reader)
        2 -> width = nullableSizeValueAdapter.fromJson(reader)
        3 -> weight = nullableWeightValueAdapter.fromJson(reader)
        4 -> dimensionsSum = nullableSizeValueAdapter.fromJson(reader)
        -1 -> {
          // A key outside options gives -1, and skipping both the name and the value leaves the
          // reader at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BaggageInfo(
        height = height,
        length = length,
        width = width,
        weight = weight,
        dimensionsSum = dimensionsSum)
  }

  override fun toJson(writer: JsonWriter, value: BaggageInfo?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("height")
    nullableSizeValueAdapter.toJson(writer, value.height)
    writer.name("length")
    nullableSizeValueAdapter.toJson(writer, value.length)
    writer.name("width")
    nullableSizeValueAdapter.toJson(writer, value.width)
    writer.name("weight")
    nullableWeightValueAdapter.toJson(writer, value.weight)
    writer.name("dimensionsSum")
    nullableSizeValueAdapter.toJson(writer, value.dimensionsSum)
    writer.endObject()
  }
}
