/*
 * Converts AncillaryOffersRequest.OperatingCarrier to and from a JSON object with one required
 * string key, "code". Reading skips any other keys and fails if "code" is null or missing. Writing
 * emits only that key, through the shared Moshi String adapter.
 */
package com.draviria.android.ancillaries.model.network

import com.draviria.android.ancillaries.model.network.AncillaryOffersRequest.OperatingCarrier
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AncillaryOffersRequest_OperatingCarrierJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OperatingCarrier>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "code")

  public override fun toString(): String {
    // The 61 is the exact result length: 21 for the prefix, 39 for
    // "AncillaryOffersRequest.OperatingCarrier" and 1 for the closing parenthesis.
    val sb = StringBuilder(61)
    sb.append("GeneratedJsonAdapter(").append("AncillaryOffersRequest.OperatingCarrier")
        .append(')')
    return sb.toString()
  }

  public override fun fromJson(reader: JsonReader): OperatingCarrier {
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = stringAdapter.fromJson(reader)
          // An explicit null fails here, while the string itself is not checked further, so an
          // empty code is accepted.
          if (code == null) {
            throw Util.unexpectedNull("code", "code", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only an absent "code" key reaches this error.
    if (code == null) {
      throw Util.missingProperty("code", "code", reader)
    }
    return OperatingCarrier(
        code = code
    )
  }

  public override fun toJson(writer: JsonWriter, value: OperatingCarrier?): Unit {
    // A null value is rejected; the caller must wrap the adapter with nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.endObject()
  }
}
