/*
 * Reads and writes CompanyBillingDetails as a JSON object with five required keys. The nested
 * address is delegated to whatever adapter Moshi supplies for BillingDetails.Address. While
 * reading, an explicit null throws at once, unknown keys are skipped, and missing keys are
 * reported after the object closes. Writing emits the keys in the same order as options.
 */
package com.draviria.android.billingdetails.model.logic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BillingDetails_CompanyBillingDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BillingDetails.CompanyBillingDetails>() {
  /**
   * The index order here must match the when branches below, with 0 for id and 4 for address.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "companyName", "companyId",
      "taxId", "address")

  /**
   * One String adapter is reused for id, companyName, companyId and taxId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val addressAdapter: JsonAdapter<BillingDetails.Address> =
      moshi.adapter(BillingDetails.Address::class.java, emptySet(), "address")

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("BillingDetails.CompanyBillingDetails")
      .append(')') }

  override fun fromJson(reader: JsonReader): BillingDetails.CompanyBillingDetails {
    var id: String? = null
    var companyName: String? = null
    var companyId: String? = null
    var taxId: String? = null
    var address: BillingDetails.Address? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> companyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyName",
            "companyName", reader)
        2 -> companyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyId",
            "companyId", reader)
        3 -> taxId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taxId", "taxId",
            reader)
        // Unlike countryState inside Address, a null address is an error here.
        4 -> address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader positioned at the next key, so
          // unknown fields never break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":"1","companyName":"X","companyId":"12","taxId":"T"} throws
    // missingProperty for address. No field content is checked here, so a companyId of "12" is
    // accepted even though BillingDetailsValidator would reject it.
    return BillingDetails.CompanyBillingDetails(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        companyName = companyName ?: throw Util.missingProperty("companyName", "companyName",
            reader),
        companyId = companyId ?: throw Util.missingProperty("companyId", "companyId", reader),
        taxId = taxId ?: throw Util.missingProperty("taxId", "taxId", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BillingDetails.CompanyBillingDetails?) {
    // Writing a null value throws, because this adapter always emits an object.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("companyName")
    stringAdapter.toJson(writer, value.companyName)
    writer.name("companyId")
    stringAdapter.toJson(writer, value.companyId)
    writer.name("taxId")
    stringAdapter.toJson(writer, value.taxId)
    writer.name("address")
    addressAdapter.toJson(writer, value.address)
    writer.endObject()
  }
}
