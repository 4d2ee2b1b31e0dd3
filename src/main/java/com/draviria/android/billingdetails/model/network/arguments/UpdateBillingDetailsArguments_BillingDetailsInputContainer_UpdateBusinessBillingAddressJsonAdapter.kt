/*
 * Converts the business update entry to and from a JSON object with two required keys. "id" is a
 * string, and "input" uses the adapter for the business add-address type, so the update reuses the
 * add payload and pairs it with an identifier. Reading walks the keys in any order and skips
 * unknown names. It throws on a null value the moment it is read, and on a missing key after the
 * object ends. Writing emits id, then input.
 */
package com.draviria.android.billingdetails.model.network.arguments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateBillingDetailsArguments_BillingDetailsInputContainer_UpdateBusinessBillingAddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateBillingDetailsArguments.BillingDetailsInputContainer.UpdateBusinessBillingAddress>()
    {
  /**
   * selectName returns 0 for id and 1 for input. The when branches in fromJson match this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "input")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val addBusinessBillingAddressAdapter: JsonAdapter<AddBillingDetailsArguments.BillingDetailsInputContainer.AddBusinessBillingAddress> =
      moshi.adapter(AddBillingDetailsArguments.BillingDetailsInputContainer.AddBusinessBillingAddress::class.java,
      emptySet(), "input")

  /**
   * The number passed to buildString only sets the builder's starting capacity. It does not limit
   * the length of the label.
   */
  public override fun toString(): String = buildString(109) {
      append("GeneratedJsonAdapter(").append("UpdateBillingDetailsArguments.BillingDetailsInputContainer.UpdateBusinessBillingAddress").append(')') }

  public override
      fun
      fromJson(reader: JsonReader):
      UpdateBillingDetailsArguments.BillingDetailsInputContainer.UpdateBusinessBillingAddress
      {
    var id: String? = null
    var input: AddBillingDetailsArguments.BillingDetailsInputContainer.AddBusinessBillingAddress? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A repeated "id" key is read again and replaces the earlier value, provided the new
            // value is non-null.
            id = stringAdapter.fromJson(reader)
            if (id == null) {
                throw Util.unexpectedNull("id", "id", reader)
            }
        }
        1 -> {
            input =
                addBusinessBillingAddressAdapter.fromJson(reader)
            // A nested object that its adapter returns as null is rejected here, so input can
            // never be null in a built value.
            if (input == null) {
                throw Util.unexpectedNull("input", "input", reader)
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
    // Any key that was never present is caught here. For example, {"id":"x"} passes the loop and
    // then throws a missing-property error for input.
    return UpdateBillingDetailsArguments.BillingDetailsInputContainer.UpdateBusinessBillingAddress(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        input = input ?: throw Util.missingProperty("input", "input", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: UpdateBillingDetailsArguments.BillingDetailsInputContainer.UpdateBusinessBillingAddress?) {
    // Null is not written as JSON null. Wrapping the adapter in nullSafe is the way to allow null
    // values.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("input")
    addBusinessBillingAddressAdapter.toJson(writer, value_.input)
    writer.endObject()
  }
}
