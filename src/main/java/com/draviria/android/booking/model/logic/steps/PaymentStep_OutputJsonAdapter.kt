/*
 * Moshi adapter for the field-less PaymentStep.Output. Reading consumes one JSON object, skips
 * every entry in it and returns a new Output. Writing emits {} and throws on a null value.
 */
package com.draviria.android.booking.model.logic.steps

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentStep_OutputJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentStep.Output>() {
  /**
   * The options hold no names, so selectName never matches and every entry falls into the skipping
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PaymentStep.Output").append(')')
    }

  override fun fromJson(reader: JsonReader): PaymentStep.Output {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        else -> {
          // selectName returns -1 without consuming an unmatched name, so the name has to be
          // skipped before its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentStep.Output(
      )
  }

  override fun toJson(writer: JsonWriter, `value`: PaymentStep.Output?) {
    if (`value` == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
