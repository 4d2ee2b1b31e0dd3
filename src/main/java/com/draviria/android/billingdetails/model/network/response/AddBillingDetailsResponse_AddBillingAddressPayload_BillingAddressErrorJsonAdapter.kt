/*
 * Parses and writes the error payload: a required __typename string plus optional message and
 * reason strings. On read, __typename fails if it is null or absent, while message and reason are
 * simply left null and unknown keys are skipped. On write, all three names are emitted in a fixed
 * order.
 */
package com.draviria.android.billingdetails.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddBillingDetailsResponse_AddBillingAddressPayload_BillingAddressErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddBillingDetailsResponse.AddBillingAddressPayload.BillingAddressError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("__typename",
      "message", "reason")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "__typename")

  /**
   * One nullable String adapter serves both message and reason; the "message" argument only labels
   * it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * 92 = 21 for the prefix + 70 for the qualified class name + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(92) {
      append("GeneratedJsonAdapter(").append("AddBillingDetailsResponse.AddBillingAddressPayload.BillingAddressError"
      ).append(')') }

  override fun fromJson(reader: JsonReader): AddBillingDetailsResponse.AddBillingAddressPayload.BillingAddressError {
    reader.beginObject()
    var __typename: String? = null
    var message: String? = null
    var reason: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> __typename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("__typename",
            "__typename", reader)
        // An absent or JSON-null message keeps the null default, and no error is raised, unlike
        // for __typename.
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
    return AddBillingDetailsResponse.AddBillingAddressPayload.BillingAddressError(
        __typename = __typename ?: throw Util.missingProperty("__typename", "__typename", reader),
        message = message,
        reason = reason
    )
  }

  override fun toJson(writer: JsonWriter, value: AddBillingDetailsResponse.AddBillingAddressPayload.BillingAddressError?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("__typename")
    stringAdapter.toJson(writer, value.__typename)
    writer.name("message")
    // A null message passes through the nullable adapter; whether its name survives in the output
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value.reason)
    writer.endObject()
  }
}
