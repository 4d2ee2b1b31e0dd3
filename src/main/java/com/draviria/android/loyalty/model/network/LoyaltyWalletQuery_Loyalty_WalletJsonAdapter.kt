/*
 * Translates a Loyalty.Wallet to and from a JSON object with five keys, currentTier, isActive,
 * points, spendPointsThreshold and transactions, all required and non-null. Three values are
 * nested objects delegated to adapters fetched from Moshi at construction. isActive and
 * spendPointsThreshold use Moshi's boolean and int adapters. fromJson collects values into
 * nullable locals in whatever key order the input uses, then checks completeness once the object
 * closes. toJson emits the five keys in the order listed above.
 */
package com.draviria.android.loyalty.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoyaltyWalletQuery_Loyalty_WalletJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoyaltyWalletQuery.Loyalty.Wallet>() {
  /**
   * The branch numbers in fromJson are positions in this list, from 0 for currentTier through 4
   * for transactions.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("currentTier", "isActive", "points", "spendPointsThreshold",
      "transactions")

  /**
   * Each child adapter is resolved once here, so building this adapter fails at construction if
   * Moshi cannot supply an adapter for one of the nested types.
   */
  private val currentTierAdapter: JsonAdapter<LoyaltyWalletQuery.Loyalty.Wallet.CurrentTier> =
      moshi.adapter(LoyaltyWalletQuery.Loyalty.Wallet.CurrentTier::class.java, emptySet(),
      "currentTier")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isActive")

  private val pointsBalanceAdapter: JsonAdapter<LoyaltyWalletQuery.Loyalty.Wallet.PointsBalance> =
      moshi.adapter(LoyaltyWalletQuery.Loyalty.Wallet.PointsBalance::class.java, emptySet(),
      "points")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "spendPointsThreshold")

  private val transactionConnectionAdapter:
      JsonAdapter<LoyaltyWalletQuery.Loyalty.Wallet.TransactionConnection> =
      moshi.adapter(LoyaltyWalletQuery.Loyalty.Wallet.TransactionConnection::class.java,
      emptySet(), "transactions")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("LoyaltyWalletQuery.Loyalty.Wallet").append(')')
      }

  override
      fun fromJson(reader: JsonReader): LoyaltyWalletQuery.Loyalty.Wallet {
    var currentTier: LoyaltyWalletQuery.Loyalty.Wallet.CurrentTier? = null
    // Boolean and Int are held as nullable so that null can mark a key not yet seen, distinct from
    // a real false or 0 value.
    var isActive: Boolean? = null
    var points: LoyaltyWalletQuery.Loyalty.Wallet.PointsBalance? = null
    var spendPointsThreshold: Int? = null
    var transactions: LoyaltyWalletQuery.Loyalty.Wallet.TransactionConnection? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Every branch rejects an explicit JSON null with the field name and reader path, so
        // "points": null fails even though the key is present.
        0 -> currentTier = currentTierAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentTier", "currentTier", reader)
        1 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive", "isActive", reader)
        2 -> points = pointsBalanceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points", reader)
        3 -> spendPointsThreshold = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spendPointsThreshold", "spendPointsThreshold", reader)
        4 -> transactions = transactionConnectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactions", "transactions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so when both isActive and points are absent the error
    // names isActive, the first one reached.
    return LoyaltyWalletQuery.Loyalty.Wallet(
        currentTier = currentTier ?: throw Util.missingProperty("currentTier", "currentTier",
            reader),
        isActive = isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
        points = points ?: throw Util.missingProperty("points", "points", reader),
        spendPointsThreshold = spendPointsThreshold ?: throw Util.missingProperty("spendPointsThreshold", "spendPointsThreshold", reader),
        transactions = transactions ?: throw Util.missingProperty("transactions", "transactions",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LoyaltyWalletQuery.Loyalty.Wallet?) {
    // Null is refused instead of written as JSON null; nullable call sites need the wrapped form
    // of this adapter.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in this fixed order regardless of input order, so reading and then writing
    // can reorder keys but always keeps all five.
    writer.name("currentTier")
    currentTierAdapter.toJson(writer, value.currentTier)
    writer.name("isActive")
    booleanAdapter.toJson(writer, value.isActive)
    writer.name("points")
    pointsBalanceAdapter.toJson(writer, value.points)
    writer.name("spendPointsThreshold")
    intAdapter.toJson(writer, value.spendPointsThreshold)
    writer.name("transactions")
    transactionConnectionAdapter.toJson(writer, value.transactions)
    writer.endObject()
  }
}
