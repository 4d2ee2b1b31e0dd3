/*
 * Reads and writes the tier object nested inside CurrentTier, which holds a name of type Name and
 * two integers, level and threshold. fromJson collects the three values in any key order and then
 * requires all of them. toJson writes them as name, level, threshold.
 */
package com.draviria.android.loyalty.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoyaltyWalletQuery_Loyalty_Wallet_CurrentTier_TierJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoyaltyWalletQuery.Loyalty.Wallet.CurrentTier.Tier>() {
  /**
   * The capacity of 72 equals the length of the built text: 21 for the prefix, 50 for the type
   * name and 1 for the parenthesis, so the builder never has to grow.
   */
  public override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("LoyaltyWalletQuery.Loyalty.Wallet.CurrentTier.Tier").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("name", "level",
      "threshold")

  private val nameAdapter:
      JsonAdapter<LoyaltyWalletQuery.Loyalty.Wallet.CurrentTier.Tier.Name> =
          moshi.adapter(LoyaltyWalletQuery.Loyalty.Wallet.CurrentTier.Tier.Name::class.java,
          emptySet(), "name")

  /**
   * One Int adapter serves both level and threshold because the two share the same non-null type.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "level")

  public override fun fromJson(reader: JsonReader):
      LoyaltyWalletQuery.Loyalty.Wallet.CurrentTier.Tier {
    var name: LoyaltyWalletQuery.Loyalty.Wallet.CurrentTier.Tier.Name? = null
    var level: Int? = null
    var threshold: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level",
            reader)
        // An explicit null for any of the three keys throws unexpectedNull at once, before the end
        // of the object is reached.
        2 -> threshold = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("threshold",
            "threshold", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty here, after endObject; for example, an
    // object with only name and level fails on threshold.
    return LoyaltyWalletQuery.Loyalty.Wallet.CurrentTier.Tier(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        level = level ?: throw Util.missingProperty("level", "level", reader),
        threshold = threshold ?: throw Util.missingProperty("threshold", "threshold", reader)
    )
  }

  /**
   * A null value throws instead of being written as JSON null, so a caller that needs null must
   * wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: LoyaltyWalletQuery.Loyalty.Wallet.CurrentTier.Tier?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("level")
    intAdapter.toJson(writer, value.level)
    writer.name("threshold")
    intAdapter.toJson(writer, value.threshold)
    writer.endObject()
  }
}
