/*
 * Reads and writes PriorityBoarding JSON with Moshi. fromJson walks the object once, keeping the
 * last value seen for data and type and skipping any other keys, and toJson writes both keys. Map
 * entries are handled by an adapter that Moshi builds for the parameterized map type, which hands
 * each value to Moshi's adapter for PriorityBoardingItem.
 */
package com.draviria.android.baggage.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PriorityBoardingJsonAdapter(moshi: Moshi) : JsonAdapter<PriorityBoarding>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "type")

  /**
   * Built from a parameterized type, so entry values are decoded as PriorityBoardingItem rather
   * than as generic maps.
   */
  private val nullableMapOfStringPriorityBoardingItemAdapter:
      JsonAdapter<Map<String, PriorityBoarding.PriorityBoardingItem>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      PriorityBoarding.PriorityBoardingItem::class.java), emptySet(), "data")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PriorityBoarding").append(')') }

  override fun fromJson(reader: JsonReader): PriorityBoarding {
    var data: Map<String, PriorityBoarding.PriorityBoardingItem>? = null
    var type: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = nullableMapOfStringPriorityBoardingItemAdapter.fromJson(reader)
        1 -> type = nullableIntAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are nullable with no defaults, so absent keys yield null and the plain
    // constructor is enough, unlike Price's masked call.
    return PriorityBoarding(
        data = data,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value: PriorityBoarding?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableMapOfStringPriorityBoardingItemAdapter.toJson(writer, value.data)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
