/*
 * Reads and writes the Loyalty part of a wallet query as a JSON object that must carry both
 * "wallet" and "parameters". fromJson scans keys in any order into local nullable holders and
 * passes each value to the matching child adapter from Moshi. It builds Loyalty once the object
 * ends. toJson writes the two keys back in fixed order through the same child adapters, and the
 * adapter keeps no per-call state beyond them.
 */
package com.draviria.android.loyalty.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoyaltyWalletQuery_LoyaltyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoyaltyWalletQuery.Loyalty>() {
  /**
   * Index 0 is wallet and 1 is parameters; reordering these strings without reordering the when
   * branches would put values in the wrong holder.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("wallet", "parameters")

  private val walletAdapter: JsonAdapter<LoyaltyWalletQuery.Loyalty.Wallet> =
      moshi.adapter(LoyaltyWalletQuery.Loyalty.Wallet::class.java, emptySet(), "wallet")

  /**
   * The last argument is the property name Moshi uses when it reports that no adapter can be found
   * for this type.
   */
  private val loyaltyParamsAdapter: JsonAdapter<LoyaltyWalletQuery.Loyalty.LoyaltyParams> =
      moshi.adapter(LoyaltyWalletQuery.Loyalty.LoyaltyParams::class.java, emptySet(), "parameters")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("LoyaltyWalletQuery.Loyalty").append(')') }

  override fun fromJson(reader: JsonReader): LoyaltyWalletQuery.Loyalty {
    var wallet: LoyaltyWalletQuery.Loyalty.Wallet? = null
    var parameters: LoyaltyWalletQuery.Loyalty.LoyaltyParams? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> wallet = walletAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet", "wallet",
            reader)
        1 -> parameters = loyaltyParamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parameters", "parameters", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned at the next key;
          // skipping only the name would leave the value to be read where a key is expected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"wallet":{...}}, parameters is still null here and the read fails with a
    // missing-property error naming it.
    return LoyaltyWalletQuery.Loyalty(
        wallet = wallet ?: throw Util.missingProperty("wallet", "wallet", reader),
        parameters = parameters ?: throw Util.missingProperty("parameters", "parameters", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LoyaltyWalletQuery.Loyalty?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("wallet")
    walletAdapter.toJson(writer, value.wallet)
    writer.name("parameters")
    loyaltyParamsAdapter.toJson(writer, value.parameters)
    writer.endObject()
  }
}
