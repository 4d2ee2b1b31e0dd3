/*
 * Converts a personal billing address between JSON and PersonalBillingAddress using Moshi. Each
 * JSON key is matched by its position in options. Its value goes to a field adapter taken from the
 * Moshi instance at construction, so the nested personName and address objects are decoded by
 * whatever adapters Moshi has for those types. fromJson collects values into local variables and
 * builds the object only after the closing brace, while toJson writes all five keys in a fixed
 * order.
 */
package com.draviria.android.billingdetails.model.network.response

import com.draviria.android.billingdetails.model.network.response.BillingDetailsEdge.BillingDetailsResponse.BillingDetailsAddress
import com.draviria.android.billingdetails.model.network.response.BillingDetailsEdge.BillingDetailsResponse.PersonalBillingAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BillingDetailsEdge_BillingDetailsResponse_PersonalBillingAddressJsonAdapter(moshi: Moshi) : JsonAdapter<PersonalBillingAddress>() {
  /**
   * selectName returns the position of a matched key in this list, so the order of these names
   * must stay in step with branches 0 to 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("__typename", "id", "personName",
      "taxId", "address")

  /**
   * Reused for both __typename and id, the two keys that may not be null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "__typename")

  private val nullablePersonNameAdapter: JsonAdapter<PersonalBillingAddress.PersonName?> =
      moshi.adapter(PersonalBillingAddress.PersonName::class.java, emptySet(), "personName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "taxId")

  private val nullableBillingDetailsAddressAdapter: JsonAdapter<BillingDetailsAddress?> =
      moshi.adapter(BillingDetailsAddress::class.java, emptySet(), "address")

  /**
   * The capacity of 86 fits the result exactly: 21 characters of prefix, 64 of the type name and
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(86) {
      append("GeneratedJsonAdapter(").append("BillingDetailsEdge.BillingDetailsResponse.PersonalBillingAddress").append(')') }

  public override fun fromJson(reader: JsonReader): PersonalBillingAddress {
    var __typename: String? = null
    var id: String? = null
    var personName: PersonalBillingAddress.PersonName? = null
    var taxId: String? = null
    var address: BillingDetailsAddress? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key holding JSON null throws right away, while a missing key is only caught
        // after the loop. If a key repeats, the last value wins, because each branch overwrites
        // its local.
        0 -> __typename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("__typename",
            "__typename", reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> personName = nullablePersonNameAdapter.fromJson(reader)
        3 -> taxId = nullableStringAdapter.fromJson(reader)
        4 -> address = nullableBillingDetailsAddressAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the key and skipValue consumes its whole value,
          // nested objects included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only __typename and id are required, and the three nullable fields stay null when absent;
    // for example {"__typename":"X","id":"1"} yields null personName, taxId and address.
    return PersonalBillingAddress(
        __typename = __typename ?: throw Util.missingProperty("__typename", "__typename", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        personName = personName,
        taxId = taxId,
        address = address
    )
  }

  /**
   * Keys are written in the same order as options, so output read back by fromJson restores the
   * same fields.
   */
  public override fun toJson(writer: JsonWriter, value_: PersonalBillingAddress?): Unit {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("__typename")
    stringAdapter.toJson(writer, value_.__typename)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("personName")
    nullablePersonNameAdapter.toJson(writer, value_.personName)
    writer.name("taxId")
    nullableStringAdapter.toJson(writer, value_.taxId)
    writer.name("address")
    nullableBillingDetailsAddressAdapter.toJson(writer, value_.address)
    writer.endObject()
  }
}
