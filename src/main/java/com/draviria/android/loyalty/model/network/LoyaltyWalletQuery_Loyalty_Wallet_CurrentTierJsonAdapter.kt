/*
 * Converts the current tier of a loyalty wallet between JSON and
 * LoyaltyWalletQuery.Loyalty.Wallet.CurrentTier. fromJson matches each key against the options
 * table and passes the value to the adapter for that field's type. It keeps each result in a local
 * nullable variable and builds the object only after the closing brace, so keys may come in any
 * order. The nested tier object goes to an adapter taken from the same Moshi instance, and toJson
 * writes the four fields back in a fixed order.
 */
package com.draviria.android.loyalty.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime

public class LoyaltyWalletQuery_Loyalty_Wallet_CurrentTierJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoyaltyWalletQuery.Loyalty.Wallet.CurrentTier>() {
  public override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("LoyaltyWalletQuery.Loyalty.Wallet.CurrentTier").append(')') }

  /**
   * The order of these names fixes the indexes that selectName returns: validTill is 0,
   * pointsForRenewal 1, pointsTillNext 2 and current 3. The when branches in fromJson depend on
   * these indexes, so reordering the names breaks them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("validTill",
      "pointsForRenewal", "pointsTillNext", "current")

  private val dateTimeAdapter: JsonAdapter<DateTime> =
      moshi.adapter(DateTime::class.java, emptySet(), "validTill")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "pointsForRenewal")

  /**
   * This uses the boxed Int type, so an explicit JSON null is accepted and yields null instead of
   * failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "pointsTillNext")

  private val tierAdapter:
      JsonAdapter<LoyaltyWalletQuery.Loyalty.Wallet.CurrentTier.Tier> =
          moshi.adapter(LoyaltyWalletQuery.Loyalty.Wallet.CurrentTier.Tier::class.java, emptySet(),
          "current")

  public override fun fromJson(reader: JsonReader):
      LoyaltyWalletQuery.Loyalty.Wallet.CurrentTier {
    var validTill: DateTime? = null
    var pointsForRenewal: Int? = null
    var pointsTillNext: Int? = null
    var current: LoyaltyWalletQuery.Loyalty.Wallet.CurrentTier.Tier? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> validTill = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validTill",
            "validTill", reader)
        1 -> pointsForRenewal = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pointsForRenewal", "pointsForRenewal", reader)
        // There is no null check here, so both an explicit null and an absent key leave
        // pointsTillNext null; it is the only optional field.
        2 -> pointsTillNext = nullableIntAdapter.fromJson(reader)
        3 -> current = tierAdapter.fromJson(reader) ?: throw Util.unexpectedNull("current",
            "current", reader)
        -1 -> {
          // For an unknown key, selectName gives -1, and the name and value are skipped together
          // so the loop stays aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared fails here with missingProperty, and a repeated key keeps
    // its last value.
    return LoyaltyWalletQuery.Loyalty.Wallet.CurrentTier(
        validTill = validTill ?: throw Util.missingProperty("validTill", "validTill", reader),
        pointsForRenewal = pointsForRenewal ?: throw
            Util.missingProperty("pointsForRenewal", "pointsForRenewal", reader),
        pointsTillNext = pointsTillNext,
        current = current ?: throw Util.missingProperty("current", "current", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: LoyaltyWalletQuery.Loyalty.Wallet.CurrentTier?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("validTill")
    dateTimeAdapter.toJson(writer, value.validTill)
    writer.name("pointsForRenewal")
    intAdapter.toJson(writer, value.pointsForRenewal)
    writer.name("pointsTillNext")
    // A null is handed to the adapter rather than skipped, and whether the key then appears
    // depends on the writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, value.pointsTillNext)
    writer.name("current")
    tierAdapter.toJson(writer, value.current)
    writer.endObject()
  }
}
