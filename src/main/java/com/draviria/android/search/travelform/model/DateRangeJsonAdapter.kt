/*
 * Reads and writes a DateRange as a JSON object with the Long fields firstDate and lastDate.
 * Reading accepts the fields in any order and skips unknown names. It fails on an explicit null or
 * an absent field, and the final constructor call then rejects a reversed pair. Writing emits both
 * fields in a fixed order and refuses a null value.
 */
package com.draviria.android.search.travelform.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DateRangeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DateRange>() {
  /**
   * The positions here are the indices that selectName returns below: 0 for firstDate, 1 for
   * lastDate, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstDate", "lastDate")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "firstDate")

  override fun toString() = buildString(31) {
      append("GeneratedJsonAdapter(").append("DateRange").append(')') }

  override fun fromJson(reader: JsonReader): DateRange {
    var firstDate: Long? = null
    var lastDate: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          firstDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstDate",
              "firstDate", reader)
        }
        1 -> {
          lastDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastDate",
              "lastDate", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only after the whole object is consumed, so a missing field is reported
    // at the object's end.
    val firstDateNonNull = firstDate ?: throw Util.missingProperty("firstDate", "firstDate", reader)
    val lastDateNonNull = lastDate ?: throw Util.missingProperty("lastDate", "lastDate", reader)
    return DateRange(
        firstDateNonNull,
        lastDateNonNull
    )
  }

  override fun toJson(writer: JsonWriter, value: DateRange?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("firstDate")
    longAdapter.toJson(writer, value.firstDate)
    writer.name("lastDate")
    longAdapter.toJson(writer, value.lastDate)
    writer.endObject()
  }
}
