/*
 * Maps an address object to BillingDetailsAddress and back: street, city and postal code are
 * strings, and "country2" and "state2" are nested objects. Every field is nullable, so a read
 * never fails on an absent, null or unknown key; a missing key simply leaves null. Country and
 * state values go to Moshi's adapters for those nested types, which are looked up when this
 * adapter is constructed.
 */
package com.draviria.android.billingdetails.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BillingDetailsEdge_BillingDetailsResponse_BillingDetailsAddressJsonAdapter(moshi: Moshi) :
    JsonAdapter<BillingDetailsEdge.BillingDetailsResponse.BillingDetailsAddress>() {
  /**
   * The option order fixes the indices that selectName returns below, e.g. "postalCode" is 2 and
   * "state2" is 4, so this list and the when branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("streetAddress", "city",
      "postalCode", "country2", "state2")

  /**
   * One adapter serves streetAddress, city and postalCode alike.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "streetAddress")

  private val nullableCountryAdapter:
      JsonAdapter<BillingDetailsEdge.BillingDetailsResponse.BillingDetailsAddress.Country?> =
          moshi.adapter(BillingDetailsEdge.BillingDetailsResponse.BillingDetailsAddress.Country::class.java,
              emptySet(), "country2")

  private val nullableStateAdapter:
      JsonAdapter<BillingDetailsEdge.BillingDetailsResponse.BillingDetailsAddress.State?> =
          moshi.adapter(BillingDetailsEdge.BillingDetailsResponse.BillingDetailsAddress.State::class.java,
              emptySet(), "state2")

  public override fun toString(): String =
      buildString(85) {
          append("GeneratedJsonAdapter(").append("BillingDetailsEdge.BillingDetailsResponse.BillingDetailsAddress").append(')')
   }

  public override
      fun fromJson(reader: JsonReader): BillingDetailsEdge.BillingDetailsResponse.BillingDetailsAddress {
    var streetAddress: String? = null
    var city: String? = null
    var postalCode: String? = null
    var country2: BillingDetailsEdge.BillingDetailsResponse.BillingDetailsAddress.Country? = null
    var state2: BillingDetailsEdge.BillingDetailsResponse.BillingDetailsAddress.State? = null
    reader.beginObject()
    // If a key repeats, the later value overwrites the earlier one, and a JSON null resets the
    // field to null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> streetAddress = nullableStringAdapter.fromJson(reader)
        1 -> city = nullableStringAdapter.fromJson(reader)
        2 -> postalCode = nullableStringAdapter.fromJson(reader)
        // country2 holds a nested object decoded by the Country adapter, not a plain string.
        3 -> country2 = nullableCountryAdapter.fromJson(reader)
        4 -> state2 = nullableStateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BillingDetailsEdge.BillingDetailsResponse.BillingDetailsAddress(
        streetAddress = streetAddress,
        city = city,
        postalCode = postalCode,
        country2 = country2,
        state2 = state2,
    )
  }

  public override fun toJson(writer: JsonWriter,
      value: BillingDetailsEdge.BillingDetailsResponse.BillingDetailsAddress?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list, whether or not their values are
    // null.
    writer.beginObject()
    writer.name("streetAddress")
    nullableStringAdapter.toJson(writer, value.streetAddress)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("postalCode")
    nullableStringAdapter.toJson(writer, value.postalCode)
    writer.name("country2")
    nullableCountryAdapter.toJson(writer, value.country2)
    writer.name("state2")
    nullableStateAdapter.toJson(writer, value.state2)
    writer.endObject()
  }
}
