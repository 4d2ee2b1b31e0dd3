/*
 * Converts the error variant of a delete-billing-address payload between JSON and
 * BillingAddressError with Moshi. Only __typename is required, because the polymorphic payload
 * adapter picks this class by that label; message and reason may be absent or null. fromJson
 * gathers values in locals and builds the object after endObject, and toJson writes the three keys
 * in the same order they are read.
 */
package com.draviria.android.billingdetails.model.network.response

import com.draviria.android.billingdetails.model.network.response.DeleteBillingDetailsResponse.DeleteBillingAddressPayload.BillingAddressError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeleteBillingDetailsResponse_DeleteBillingAddressPayload_BillingAddressErrorJsonAdapter(moshi: Moshi) : JsonAdapter<BillingAddressError>() {
  /**
   * Positions 0 to 2 here must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("__typename", "message", "reason")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "__typename")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * The capacity of 98 is the 21-character prefix, the 76-character type name and a closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(98) {
      append("GeneratedJsonAdapter(").append("DeleteBillingDetailsResponse.DeleteBillingAddressPayload.BillingAddressError").append(')') }

  public override fun fromJson(reader: JsonReader): BillingAddressError {
    var __typename: String? = null
    var message: String? = null
    var reason: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for __typename fails here with the key named in the error, while an absent
        // key fails later through missingProperty.
        0 -> __typename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("__typename",
            "__typename", reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        2 -> reason = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"__typename":"BillingAddressError","reason":"x"} gives message null and reason
    // x.
    return BillingAddressError(
        __typename = __typename ?: throw Util.missingProperty("__typename", "__typename", reader),
        message = message,
        reason = reason
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BillingAddressError?): Unit {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("__typename")
    stringAdapter.toJson(writer, value_.__typename)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.endObject()
  }
}
