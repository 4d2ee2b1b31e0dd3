/*
 * Converts BillingDetails.Address to and from a JSON object with five keys. When reading, each key
 * is matched to an index in options. The four strings are decoded by one shared String adapter,
 * and countryState by Moshi's adapter for CountryStates.State. After the object closes, a missing
 * required string raises an error, while countryState may be absent. Writing emits all five keys
 * in a fixed order.
 */
package com.draviria.android.billingdetails.model.logic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.evtevia.skypicker.helper.CountryStates

class BillingDetails_AddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BillingDetails.Address>() {
  /**
   * Each key's position here is the index that selectName returns, which the when branches in
   * fromJson rely on: 0 is streetAddress and 4 is countryState.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("streetAddress", "city",
      "postalCode", "countryCode", "countryState")

  /**
   * A single String adapter serves all four string properties, and "streetAddress" is only the
   * name handed to moshi.adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "streetAddress")

  private val nullableStateAdapter: JsonAdapter<CountryStates.State?> =
      moshi.adapter(CountryStates.State::class.java, emptySet(), "countryState")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BillingDetails.Address").append(')') }

  override fun fromJson(reader: JsonReader): BillingDetails.Address {
    // Each local starts as null so a missing key can be detected after the loop, and a repeated
    // key keeps its last value.
    var streetAddress: String? = null
    var city: String? = null
    var postalCode: String? = null
    var countryCode: String? = null
    var countryState: CountryStates.State? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required string throws immediately, whereas a missing key is
        // reported only after the whole object is read.
        0 -> streetAddress = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("streetAddress", "streetAddress", reader)
        1 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)
        2 -> postalCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("postalCode", "postalCode", reader)
        3 -> countryCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("countryCode", "countryCode", reader)
        // JSON null or an absent key both leave countryState null without error.
        4 -> countryState = nullableStateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-property checks run in argument order, so the first absent field, such as
    // streetAddress, is the one reported.
    return BillingDetails.Address(
        streetAddress = streetAddress ?: throw Util.missingProperty("streetAddress",
            "streetAddress", reader),
        city = city ?: throw Util.missingProperty("city", "city", reader),
        postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader),
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode",
            reader),
        countryState = countryState
    )
  }

  override fun toJson(writer: JsonWriter, value: BillingDetails.Address?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("streetAddress")
    stringAdapter.toJson(writer, value.streetAddress)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("postalCode")
    stringAdapter.toJson(writer, value.postalCode)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value.countryCode)
    writer.name("countryState")
    nullableStateAdapter.toJson(writer, value.countryState)
    writer.endObject()
  }
}
