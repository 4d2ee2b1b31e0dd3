/*
 * Reads and writes a Country as a JSON object whose only known key is "code". Other keys are
 * skipped, and a missing or null code gives a Country with a null code rather than failing.
 */
package com.draviria.android.billingdetails.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BillingDetailsEdge_BillingDetailsResponse_BillingDetailsAddress_CountryJsonAdapter(moshi: Moshi)
    : JsonAdapter<BillingDetailsEdge.BillingDetailsResponse.BillingDetailsAddress.Country>() {
  /**
   * Index 0 is "code"; selectName returns -1 for any other name, which sends it to the skip
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  /**
   * Fixed label naming the handled type, shown when the adapter is printed.
   */
  public override fun toString(): String =
      buildString(93) {
          append("GeneratedJsonAdapter(").append("BillingDetailsEdge.BillingDetailsResponse.BillingDetailsAddress.Country").append(')')
   }

  public override
      fun fromJson(reader: JsonReader): BillingDetailsEdge.BillingDetailsResponse.BillingDetailsAddress.Country {
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "code" key keeps the last value read.
        0 -> code = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} yields Country(code = null).
    return BillingDetailsEdge.BillingDetailsResponse.BillingDetailsAddress.Country(
        code = code,
    )
  }

  public override fun toJson(writer: JsonWriter,
      value: BillingDetailsEdge.BillingDetailsResponse.BillingDetailsAddress.Country?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.endObject()
  }
}
