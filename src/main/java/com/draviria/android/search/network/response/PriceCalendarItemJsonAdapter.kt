/*
 * Reads and writes a PriceCalendarItem as a JSON object with the keys date and ratedPrice, each
 * value handled by an adapter taken from the Moshi instance. fromJson accepts the keys in any
 * order by matching each one against options, and toJson writes both keys back in a fixed order.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PriceCalendarItemJsonAdapter(moshi: Moshi) : JsonAdapter<PriceCalendarItem>(){

  private val options: JsonReader.Options = JsonReader.Options.of("date", "ratedPrice")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "date")

  private val ratedPriceAdapter: JsonAdapter<RatedPrice?> =
      moshi.adapter(RatedPrice::class.java, emptySet(), "ratedPrice")

  /**
   * Capacity 39 is the exact length of the result: 21 for the prefix, 17 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PriceCalendarItem").append(')')
  }

  override fun fromJson(reader: JsonReader): PriceCalendarItem {
      var date: String? = null
      var ratedPrice: RatedPrice? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> date = stringAdapter.fromJson(reader)
        1 -> ratedPrice = ratedPriceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves its field null, so {} gives PriceCalendarItem(null, null), and a
    // repeated key keeps its last value.
    return PriceCalendarItem(date, ratedPrice)
  }

  override fun toJson(writer: JsonWriter, value: PriceCalendarItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    stringAdapter.toJson(writer, value.date)
    writer.name("ratedPrice")
    ratedPriceAdapter.toJson(writer, value.ratedPrice)
    writer.endObject()
  }
}
