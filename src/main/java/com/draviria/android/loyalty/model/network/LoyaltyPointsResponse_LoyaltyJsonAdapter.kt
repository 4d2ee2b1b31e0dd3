/*
 * Converts LoyaltyPointsResponse.Loyalty to and from a JSON object with three optional fare-type
 * check-points and a required parameters field. The three fare-type keys share one nullable
 * CheckPoints adapter, and parameters go through the LoyaltyParams adapter; both adapters come
 * from Moshi. fromJson keeps each field in a local variable and skips unknown keys. Only after the
 * object closes does it insist on parameters. toJson hands all four fields to their adapters in a
 * fixed order.
 */
package com.draviria.android.loyalty.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoyaltyPointsResponse_LoyaltyJsonAdapter(moshi: Moshi) :
  JsonAdapter<LoyaltyPointsResponse.Loyalty>() {
  /**
   * selectName returns positions 0 to 3 in this list, which the when branches below rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("saverFareType",
      "standardFareType", "flexiFareType", "parameters")

  private val nullableCheckPointsAdapter: JsonAdapter<CheckPoints?> =
      moshi.adapter(CheckPoints::class.java, emptySet(), "saverFareType")

  private val loyaltyParamsAdapter: JsonAdapter<LoyaltyWalletQuery.Loyalty.LoyaltyParams> =
      moshi.adapter(LoyaltyWalletQuery.Loyalty.LoyaltyParams::class.java, emptySet(), "parameters")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("LoyaltyPointsResponse.Loyalty").append(')') }

  override fun fromJson(reader: JsonReader): LoyaltyPointsResponse.Loyalty {
    reader.beginObject()
    var saverFareType: CheckPoints? = null
    var standardFareType: CheckPoints? = null
    var flexiFareType: CheckPoints? = null
    var parameters: LoyaltyWalletQuery.Loyalty.LoyaltyParams? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For fare types, an explicit null and an absent key have the same effect: the field stays
        // null.
        0 -> saverFareType = nullableCheckPointsAdapter.fromJson(reader)
        1 -> standardFareType = nullableCheckPointsAdapter.fromJson(reader)
        2 -> flexiFareType = nullableCheckPointsAdapter.fromJson(reader)
        // Unlike the fare types, a null parameters value throws immediately.
        3 -> parameters = loyaltyParamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "parameters", "parameters", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoyaltyPointsResponse.Loyalty(
        saverFareType = saverFareType,
        standardFareType = standardFareType,
        flexiFareType = flexiFareType,
        parameters = parameters ?: throw Util.missingProperty("parameters", "parameters", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LoyaltyPointsResponse.Loyalty?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("saverFareType")
    // A null fare type is still passed to the adapter after its name, so whether it shows up in
    // the output is left to the adapter and writer.
    nullableCheckPointsAdapter.toJson(writer, value.saverFareType)
    writer.name("standardFareType")
    nullableCheckPointsAdapter.toJson(writer, value.standardFareType)
    writer.name("flexiFareType")
    nullableCheckPointsAdapter.toJson(writer, value.flexiFareType)
    writer.name("parameters")
    loyaltyParamsAdapter.toJson(writer, value.parameters)
    writer.endObject()
  }
}
