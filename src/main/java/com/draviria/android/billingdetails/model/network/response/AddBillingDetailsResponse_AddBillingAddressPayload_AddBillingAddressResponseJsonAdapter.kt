/*
 * Parses and writes the success payload, which holds a __typename string and a required billing
 * address edge. Both fields are mandatory on read: a JSON null raises an unexpected-null error at
 * once, while a missing key raises a missing-property error only after the whole object is
 * consumed. Writing emits both names in a fixed order.
 */
package com.draviria.android.billingdetails.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddBillingDetailsResponse_AddBillingAddressPayload_AddBillingAddressResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddBillingDetailsResponse.AddBillingAddressPayload.AddBillingAddressResponse>() {
  /**
   * Option indexes 0 and 1 drive the when branches below; adding a key means appending it here and
   * adding a branch with the same index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("__typename", "billingAddressEdge")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "__typename")

  private val billingDetailsEdgeAdapter: JsonAdapter<BillingDetailsEdge> =
      moshi.adapter(BillingDetailsEdge::class.java, emptySet(), "billingAddressEdge")

  /**
   * 98 is the exact length: the 21-character prefix, the 76-character qualified name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(98) {
      append("GeneratedJsonAdapter(").append("AddBillingDetailsResponse.AddBillingAddressPayload.AddBillingAddressResponse"
      ).append(')') }

  override fun fromJson(reader: JsonReader): AddBillingDetailsResponse.AddBillingAddressPayload.AddBillingAddressResponse {
    reader.beginObject()
    // Local nullable holders let the loop accept keys in any order; a repeated key overwrites the
    // earlier value.
    var __typename: String? = null
    var billingAddressEdge: BillingDetailsEdge? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> __typename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("__typename",
            "__typename", reader)
        1 -> billingAddressEdge = billingDetailsEdgeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("billingAddressEdge", "billingAddressEdge", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object holding only billingAddressEdge gets through the loop but throws
    // missing-property for __typename here.
    return AddBillingDetailsResponse.AddBillingAddressPayload.AddBillingAddressResponse(
        __typename = __typename ?: throw Util.missingProperty("__typename", "__typename", reader),
        billingAddressEdge = billingAddressEdge ?: throw Util.missingProperty("billingAddressEdge",
            "billingAddressEdge", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AddBillingDetailsResponse.AddBillingAddressPayload.AddBillingAddressResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("__typename")
    stringAdapter.toJson(writer, value.__typename)
    writer.name("billingAddressEdge")
    billingDetailsEdgeAdapter.toJson(writer, value.billingAddressEdge)
    writer.endObject()
  }
}
