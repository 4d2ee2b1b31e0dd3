/*
 * Converts the first and last name of a personal billing address between JSON and PersonName with
 * Moshi. Both fields are optional, so fromJson never throws over a missing or null key, and an
 * empty object {} yields a PersonName with both fields null.
 */
package com.draviria.android.billingdetails.model.network.response

import com.draviria.android.billingdetails.model.network.response.BillingDetailsEdge.BillingDetailsResponse.PersonalBillingAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BillingDetailsEdge_BillingDetailsResponse_PersonalBillingAddress_PersonNameJsonAdapter(moshi: Moshi) : JsonAdapter<PersonalBillingAddress.PersonName>() {
  /**
   * Index 0 maps to first and index 1 to last in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first", "last")

  /**
   * This one nullable String adapter serves both fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "first")

  /**
   * The capacity of 97 is 21 characters of prefix, 75 of the type name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(97) {
      append("GeneratedJsonAdapter(").append("BillingDetailsEdge.BillingDetailsResponse.PersonalBillingAddress.PersonName").append(')') }

  override fun fromJson(reader: JsonReader): PersonalBillingAddress.PersonName {
    var first: String? = null
    var last: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> first = nullableStringAdapter.fromJson(reader)
        1 -> last = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PersonalBillingAddress.PersonName(
        first = first,
        last = last
    )
  }

  /**
   * Only a null PersonName itself throws; null first or last values are passed on to the string
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value_: PersonalBillingAddress.PersonName?): Unit {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first")
    nullableStringAdapter.toJson(writer, value_.first)
    writer.name("last")
    nullableStringAdapter.toJson(writer, value_.last)
    writer.endObject()
  }
}
