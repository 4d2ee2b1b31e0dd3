/*
 * Maps the business variant of the billing response to and from JSON. "__typename" and "id" are
 * required strings, while companyName, companyId, taxId and the nested address are optional and
 * stay null when absent. The polymorphic response adapter hands over the whole object, including
 * the "__typename" label it matched, so the label is read here as an ordinary required field.
 * Unknown keys are skipped.
 */
package com.draviria.android.billingdetails.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BillingDetailsEdge_BillingDetailsResponse_BusinessBillingAddressJsonAdapter(moshi: Moshi) :
    JsonAdapter<BillingDetailsEdge.BillingDetailsResponse.BusinessBillingAddress>() {
  private val options: JsonReader.Options = JsonReader.Options.of("__typename", "id", "companyName",
      "companyId", "taxId", "address")

  /**
   * Moshi's String adapter returns null for a JSON null, so the required keys below check for it
   * themselves.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "__typename")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "companyName")

  private val nullableBillingDetailsAddressAdapter:
      JsonAdapter<BillingDetailsEdge.BillingDetailsResponse.BillingDetailsAddress?> =
          moshi.adapter(BillingDetailsEdge.BillingDetailsResponse.BillingDetailsAddress::class.java,
              emptySet(), "address")

  public override fun toString(): String =
      buildString(86) {
          append("GeneratedJsonAdapter(").append("BillingDetailsEdge.BillingDetailsResponse.BusinessBillingAddress").append(')')
   }

  public override
      fun fromJson(reader: JsonReader): BillingDetailsEdge.BillingDetailsResponse.BusinessBillingAddress {
    var __typename: String? = null
    var id: String? = null
    var companyName: String? = null
    var companyId: String? = null
    var taxId: String? = null
    var address: BillingDetailsEdge.BillingDetailsResponse.BillingDetailsAddress? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails at once with the key name; e.g. {"__typename": null} throws here
        // before the rest of the object is read.
        0 -> __typename = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("__typename", "__typename", reader)
        1 -> id = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> companyName = nullableStringAdapter.fromJson(reader)
        3 -> companyId = nullableStringAdapter.fromJson(reader)
        4 -> taxId = nullableStringAdapter.fromJson(reader)
        // address is decoded by the BillingDetailsAddress adapter, so its nested keys follow that
        // adapter's rules.
        5 -> address = nullableBillingDetailsAddressAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent required key is only detected after the whole object is consumed; e.g.
    // {"__typename": "BusinessBillingAddress"} with no "id" reads through to here, then fails on
    // "id".
    return BillingDetailsEdge.BillingDetailsResponse.BusinessBillingAddress(
        __typename = __typename ?: throw Util.missingProperty("__typename", "__typename", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        companyName = companyName,
        companyId = companyId,
        taxId = taxId,
        address = address,
    )
  }

  public override fun toJson(writer: JsonWriter,
      value: BillingDetailsEdge.BillingDetailsResponse.BusinessBillingAddress?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six keys are written in options order, the two required ones first.
    writer.beginObject()
    writer.name("__typename")
    stringAdapter.toJson(writer, value.__typename)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("companyName")
    nullableStringAdapter.toJson(writer, value.companyName)
    writer.name("companyId")
    nullableStringAdapter.toJson(writer, value.companyId)
    writer.name("taxId")
    nullableStringAdapter.toJson(writer, value.taxId)
    writer.name("address")
    nullableBillingDetailsAddressAdapter.toJson(writer, value.address)
    writer.endObject()
  }
}
