/*
 * Converts CheckPoints.Price.Points, a single integer total, to and from a one-key JSON object and
 * uses Moshi's Int adapter for the number. On read, unknown keys are skipped, total is mandatory,
 * and a repeated total keeps the last value. On write, the object holds only the total key.
 */
package com.draviria.android.loyalty.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
  "unused"
)
public class CheckPoints_Price_PointsJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckPoints.Price.Points>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")


  public override fun toString(): String {
    // 46 = 21-character prefix + 24-character type name + closing parenthesis.
    return StringBuilder(46).append("GeneratedJsonAdapter(").append("CheckPoints.Price.Points").append(')').toString()
  }

  public override fun fromJson(reader: JsonReader): CheckPoints.Price.Points {
    var total: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> total = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("total", "total", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName has just consumed it. This
          // call then discards its value, nested objects and arrays included, before the loop
          // moves on to the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckPoints.Price.Points(total = total ?: throw Util.missingProperty("total", "total",
        reader))
  }

  public override fun toJson(writer: JsonWriter, value: CheckPoints.Price.Points?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    intAdapter.toJson(writer, value.total)
    writer.endObject()
  }
}
