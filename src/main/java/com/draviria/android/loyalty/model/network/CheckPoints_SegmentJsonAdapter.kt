/*
 * Reads and writes CheckPoints.Segment as a JSON object with one key, pricing, whose contents go
 * through the adapter Moshi provides for CheckPoints.Segment.Pricing. The reader accepts extra
 * keys but not a null or missing pricing, and the writer emits pricing alone.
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
public class CheckPoints_SegmentJsonAdapter(moshi: Moshi) : JsonAdapter<CheckPoints.Segment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pricing")

  private val pricingAdapter: JsonAdapter<CheckPoints.Segment.Pricing> =
      moshi.adapter(CheckPoints.Segment.Pricing::class.java, emptySet(), "pricing")


  public override fun toString(): String {
    // 41 = 21-character prefix + 19-character type name + closing parenthesis.
    return StringBuilder(41).append("GeneratedJsonAdapter(").append("CheckPoints.Segment").append(')').toString()
  }

  public override fun fromJson(reader: JsonReader): CheckPoints.Segment {
    var pricing: CheckPoints.Segment.Pricing? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pricing = pricingAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pricing", "pricing", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Because the object is closed first, a missing pricing is reported only after every key,
    // known or not, has been read.
    reader.endObject()
    return CheckPoints.Segment(pricing = pricing ?: throw Util.missingProperty("pricing", "pricing",
        reader))
  }

  public override fun toJson(writer: JsonWriter, value: CheckPoints.Segment?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pricing")
    // Whatever the pricing adapter writes becomes the value of the key just named, so it must
    // produce exactly one JSON value for the object to stay valid.
    pricingAdapter.toJson(writer, value.pricing)
    writer.endObject()
  }
}
