/*
 * Reads and writes DeleteBillingDetailsResponse with Moshi and hands its one field to the adapter
 * Moshi provides for DeleteBillingAddressPayload, which decides the concrete subtype. Keys other
 * than deleteBillingAddress are skipped. A missing or null deleteBillingAddress gives a response
 * whose payload is null instead of an error.
 */
package com.draviria.android.billingdetails.model.network.response

import com.draviria.android.billingdetails.model.network.response.DeleteBillingDetailsResponse.DeleteBillingAddressPayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DeleteBillingDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteBillingDetailsResponse>() {
  /**
   * There is a single name, so selectName returns 0 for it or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deleteBillingAddress")

  private val nullableDeleteBillingAddressPayloadAdapter: JsonAdapter<DeleteBillingAddressPayload?> =
      moshi.adapter(DeleteBillingAddressPayload::class.java, emptySet(), "deleteBillingAddress")

  /**
   * The capacity of 50 is 21 prefix characters, 28 for the class name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("DeleteBillingDetailsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): DeleteBillingDetailsResponse {
    var deleteBillingAddress: DeleteBillingAddressPayload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deleteBillingAddress = nullableDeleteBillingAddressPayloadAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeleteBillingDetailsResponse(
        deleteBillingAddress = deleteBillingAddress
    )
  }

  /**
   * The deleteBillingAddress key is always written, and a null payload is passed on to the payload
   * adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: DeleteBillingDetailsResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deleteBillingAddress")
    nullableDeleteBillingAddressPayloadAdapter.toJson(writer, value_.deleteBillingAddress)
    writer.endObject()
  }
}
