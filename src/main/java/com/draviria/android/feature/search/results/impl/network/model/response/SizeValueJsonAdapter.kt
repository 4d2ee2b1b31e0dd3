/*
 * Reads and writes SizeValue as a JSON object with the keys value and unit. The integer goes
 * through Moshi's boxed Int adapter, and the unit goes through whatever adapter Moshi supplies for
 * SizeUnit. fromJson fills two locals key by key, ignores unrecognised keys and builds the result
 * after endObject. toJson rejects a null value and writes both keys in the same order as options.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class SizeValueJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SizeValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "unit")

  /**
   * javaObjectType requests java.lang.Integer, so a JSON null can come back as null instead of
   * needing a primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "value")

  private val nullableSizeUnitAdapter: JsonAdapter<SizeValue.SizeUnit?> =
      moshi.adapter(SizeValue.SizeUnit::class.java, emptySet(), "unit")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SizeValue").append(')')
  }

  public override fun fromJson(reader: JsonReader): SizeValue {
    var value: Int? = null
    var unit: SizeValue.SizeUnit? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> value = nullableIntAdapter.fromJson(reader)
        // Turning the unit text into a SizeUnit is left entirely to the adapter Moshi returned for
        // that enum.
        1 -> unit = nullableSizeUnitAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SizeValue(
        value = value,
        unit = unit
    )
  }

  public override fun toJson(writer: JsonWriter, value: SizeValue?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableIntAdapter.toJson(writer, value.value)
    writer.name("unit")
    nullableSizeUnitAdapter.toJson(writer, value.unit)
    writer.endObject()
  }
}
