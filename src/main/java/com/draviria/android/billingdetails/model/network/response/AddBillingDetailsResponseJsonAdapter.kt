/*
 * Reads and writes the top-level response object and hands the single addNewBillingAddress value
 * to the adapter Moshi resolves for the payload type, so subtype selection happens there. Unknown
 * keys are skipped on read.
 */
package com.draviria.android.billingdetails.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddBillingDetailsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddBillingDetailsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("addNewBillingAddress")

  private val nullableAddBillingAddressPayloadAdapter:
      JsonAdapter<AddBillingDetailsResponse.AddBillingAddressPayload?> =
      moshi.adapter(AddBillingDetailsResponse.AddBillingAddressPayload::class.java, emptySet(),
      "addNewBillingAddress")

  /**
   * Capacity 47 is the exact result length: 21 for the prefix, 25 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AddBillingDetailsResponse").append(')') }

  override fun fromJson(reader: JsonReader): AddBillingDetailsResponse {
    reader.beginObject()
    // Stays null when the key is absent, so a response without the key still builds, with no
    // payload.
    var addNewBillingAddress: AddBillingDetailsResponse.AddBillingAddressPayload? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> addNewBillingAddress =
            nullableAddBillingAddressPayloadAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the unmatched name and its whole value, nested or not, so extra server fields
          // don't break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddBillingDetailsResponse(
        addNewBillingAddress = addNewBillingAddress
    )
  }

  override fun toJson(writer: JsonWriter, value: AddBillingDetailsResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addNewBillingAddress")
    nullableAddBillingAddressPayloadAdapter.toJson(writer, value.addNewBillingAddress)
    writer.endObject()
  }
}
