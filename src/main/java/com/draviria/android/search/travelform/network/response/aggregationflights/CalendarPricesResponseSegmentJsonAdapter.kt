/*
 * Converts CalendarPricesResponseSegment to and from a JSON object with the keys departureTime,
 * departureTimeUtc and price. fromJson reads names one at a time and matches each to an index in
 * options. It hands the value to the Long or Float adapter that the constructor took from Moshi,
 * and builds the segment only after endObject. toJson writes all three keys in the same order,
 * including times that are null. The two times may be missing or null, but price must be present
 * and non-null.
 */
package com.draviria.android.search.travelform.network.response.aggregationflights

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CalendarPricesResponseSegmentJsonAdapter(moshi: Moshi) :
    JsonAdapter<CalendarPricesResponseSegment>() {
  /**
   * Each name's position here picks its branch in fromJson (0 departureTime, 1 departureTimeUtc, 2
   * price), so reordering the names means changing the branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("departureTime",
      "departureTimeUtc", "price")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "departureTime")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "price")

  public override fun toString(): String =
      buildString(51) {
      append("GeneratedJsonAdapter(").append("CalendarPricesResponseSegment").append(')')
      }

  public override fun fromJson(reader: JsonReader): CalendarPricesResponseSegment {
    var departureTime: Long? = null
    var departureTimeUtc: Long? = null
    var price: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> departureTime = nullableLongAdapter.fromJson(reader)
        1 -> departureTimeUtc = nullableLongAdapter.fromJson(reader)
        // A JSON null for price throws here, while a price that never appears throws after the
        // loop; if a key repeats, its later value replaces the earlier one.
        2 -> price = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("price", "price", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CalendarPricesResponseSegment(
        departureTime = departureTime,
        departureTimeUtc = departureTimeUtc,
        price = price ?: throw Util.missingProperty("price", "price", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CalendarPricesResponseSegment?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("departureTime")
    nullableLongAdapter.toJson(writer, value.departureTime)
    writer.name("departureTimeUtc")
    nullableLongAdapter.toJson(writer, value.departureTimeUtc)
    writer.name("price")
    floatAdapter.toJson(writer, value.price)
    writer.endObject()
  }
}
