/*
 * Maps LoyaltyParams to a JSON object with two required string keys, spendingRate and
 * totalBonusMultiplier. Both values stay as text. A single string adapter reads and writes each
 * one, so no numeric parsing or range check happens here. Unknown keys are skipped, and a null or
 * absent required key fails the read.
 */
package com.draviria.android.loyalty.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoyaltyWalletQuery_Loyalty_LoyaltyParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoyaltyWalletQuery.Loyalty.LoyaltyParams>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("spendingRate", "totalBonusMultiplier")

  /**
   * This one adapter serves both fields; the spendingRate label only feeds Moshi's lookup error
   * message.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "spendingRate")

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("LoyaltyWalletQuery.Loyalty.LoyaltyParams").append(')')
      }

  override fun fromJson(reader: JsonReader): LoyaltyWalletQuery.Loyalty.LoyaltyParams {
    var spendingRate: String? = null
    var totalBonusMultiplier: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> spendingRate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spendingRate", "spendingRate", reader)
        // Each branch assigns only its own holder, so a duplicated key overwrites the earlier
        // value instead of failing.
        1 -> totalBonusMultiplier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalBonusMultiplier", "totalBonusMultiplier", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"spendingRate":"1.5"} the loop ends with totalBonusMultiplier still null, and this
    // construction throws a missing-property error for it.
    return LoyaltyWalletQuery.Loyalty.LoyaltyParams(
        spendingRate = spendingRate ?: throw Util.missingProperty("spendingRate", "spendingRate",
            reader),
        totalBonusMultiplier = totalBonusMultiplier ?: throw Util.missingProperty("totalBonusMultiplier", "totalBonusMultiplier", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LoyaltyWalletQuery.Loyalty.LoyaltyParams?) {
    // Null is rejected rather than written as JSON null, so call sites that may hold null need the
    // wrapped form of this adapter.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("spendingRate")
    stringAdapter.toJson(writer, value.spendingRate)
    writer.name("totalBonusMultiplier")
    stringAdapter.toJson(writer, value.totalBonusMultiplier)
    writer.endObject()
  }
}
