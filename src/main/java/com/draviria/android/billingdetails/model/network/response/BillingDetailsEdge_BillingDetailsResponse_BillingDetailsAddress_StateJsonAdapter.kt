/*
 * Handles State the same way Country is handled: a JSON object whose only known key is "code".
 * Unrecognized keys are skipped, and an absent or null code produces a State with a null code
 * instead of an error.
 */
package com.draviria.android.billingdetails.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BillingDetailsEdge_BillingDetailsResponse_BillingDetailsAddress_StateJsonAdapter(moshi: Moshi) :
    JsonAdapter<BillingDetailsEdge.BillingDetailsResponse.BillingDetailsAddress.State>() {
  /**
   * selectName maps "code" to 0 and anything else to -1, the skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  /**
   * Constant label naming the handled type, used when the adapter is printed.
   */
  public override fun toString(): String =
      buildString(91) {
          append("GeneratedJsonAdapter(").append("BillingDetailsEdge.BillingDetailsResponse.BillingDetailsAddress.State").append(')')
   }

  public override fun fromJson(reader: JsonReader): BillingDetailsEdge.BillingDetailsResponse.BillingDetailsAddress.State {
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Should "code" appear twice, the second value replaces the first.
        0 -> code = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"code": "CA", "x": 1} skips "x" and yields State(code = "CA").
    return BillingDetailsEdge.BillingDetailsResponse.BillingDetailsAddress.State(
        code = code,
    )
  }

  public override fun toJson(writer: JsonWriter,
      value: BillingDetailsEdge.BillingDetailsResponse.BillingDetailsAddress.State?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.endObject()
  }
}
