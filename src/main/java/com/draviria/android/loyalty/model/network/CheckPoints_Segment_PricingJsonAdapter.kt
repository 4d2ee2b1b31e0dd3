/*
 * Reads and writes a CheckPoints.Segment.Pricing as a JSON object with three Price fields: adult,
 * child and infant. All three go through one Price adapter obtained from Moshi. fromJson gathers
 * the fields in any order into nullable locals and skips unknown names. It builds the object only
 * after the closing brace, so a field that is missing or null throws. toJson writes the three
 * fields in a fixed order and rejects a null value.
 */
package com.draviria.android.loyalty.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckPoints_Segment_PricingJsonAdapter(moshi: Moshi) :
  JsonAdapter<CheckPoints.Segment.Pricing>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, and the when branches below depend on
   * that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adult", "child", "infant")

  private val priceAdapter: JsonAdapter<CheckPoints.Price> = moshi.adapter(CheckPoints.Price::class.java, emptySet(),
      "adult")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CheckPoints.Segment.Pricing").append(')') }

  override fun fromJson(reader: JsonReader): CheckPoints.Segment.Pricing {
    reader.beginObject()
    var adult: CheckPoints.Price? = null
    var child: CheckPoints.Price? = null
    var infant: CheckPoints.Price? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a price throws here instead of leaving the field unset.
        0 -> adult = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adult",
            "adult", reader)
        1 -> child = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("child",
            "child", reader)
        2 -> infant = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("infant",
            "infant", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckPoints.Segment.Pricing(
        adult = adult ?: throw Util.missingProperty("adult", "adult", reader),
        child = child ?: throw Util.missingProperty("child", "child", reader),
        infant = infant ?: throw Util.missingProperty("infant", "infant", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckPoints.Segment.Pricing?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adult")
    priceAdapter.toJson(writer, value.adult)
    writer.name("child")
    priceAdapter.toJson(writer, value.child)
    writer.name("infant")
    priceAdapter.toJson(writer, value.infant)
    writer.endObject()
  }
}
