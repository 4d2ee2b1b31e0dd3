/*
 * Converts the wallet's points balance to and from JSON: a required integer total and a required
 * expiry DateTime. Both values are read in whatever order their keys arrive, and unknown keys are
 * skipped. The object is built only once the closing brace has been consumed.
 */
package com.draviria.android.loyalty.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime

public class LoyaltyWalletQuery_Loyalty_Wallet_PointsBalanceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoyaltyWalletQuery.Loyalty.Wallet.PointsBalance>() {
  public override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("LoyaltyWalletQuery.Loyalty.Wallet.PointsBalance").append(')') }

  /**
   * Index 0 is totalAvailable and index 1 is validTill, and the when in fromJson depends on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalAvailable", "validTill")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalAvailable")

  private val dateTimeAdapter: JsonAdapter<DateTime> =
      moshi.adapter(DateTime::class.java, emptySet(), "validTill")

  public override fun fromJson(reader: JsonReader): LoyaltyWalletQuery.Loyalty.Wallet.PointsBalance {
    var totalAvailable: Int? = null
    var validTill: DateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null total is rejected here, and a JSON number outside the Int range makes the Int
        // adapter fail instead.
        0 -> totalAvailable = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalAvailable", "totalAvailable", reader)
        1 -> validTill = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validTill",
            "validTill", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"totalAvailable": 120} with no validTill passes the loop but throws
    // missingProperty for validTill here.
    return LoyaltyWalletQuery.Loyalty.Wallet.PointsBalance(
        totalAvailable = totalAvailable ?: throw
            Util.missingProperty("totalAvailable", "totalAvailable", reader),
        validTill = validTill ?: throw Util.missingProperty("validTill", "validTill", reader)
    )
  }

  /**
   * A null value throws NullPointerException, and both fields are always written, totalAvailable
   * first.
   */
  public override fun toJson(writer: JsonWriter, value: LoyaltyWalletQuery.Loyalty.Wallet.PointsBalance?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalAvailable")
    intAdapter.toJson(writer, value.totalAvailable)
    writer.name("validTill")
    dateTimeAdapter.toJson(writer, value.validTill)
    writer.endObject()
  }
}
