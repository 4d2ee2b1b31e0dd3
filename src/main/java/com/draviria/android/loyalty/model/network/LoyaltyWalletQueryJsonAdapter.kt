/*
 * Converts LoyaltyWalletQuery to and from a JSON object with two required keys, "loyalty" and
 * "user". Each nested value is handed to a child adapter fetched once from the Moshi instance at
 * construction, so reading and writing walk the object tree top-down through those adapters.
 * Unknown keys are skipped when reading, and a missing or null required key fails the read.
 */
package com.draviria.android.loyalty.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoyaltyWalletQueryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoyaltyWalletQuery>() {
  /**
   * selectName returns the position of the matched name in this list, so this order must match the
   * 0 and 1 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("loyalty", "user")

  private val loyaltyAdapter: JsonAdapter<LoyaltyWalletQuery.Loyalty> =
      moshi.adapter(LoyaltyWalletQuery.Loyalty::class.java, emptySet(), "loyalty")

  private val userAdapter: JsonAdapter<LoyaltyWalletQuery.User> =
      moshi.adapter(LoyaltyWalletQuery.User::class.java, emptySet(), "user")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LoyaltyWalletQuery").append(')') }

  override fun fromJson(reader: JsonReader): LoyaltyWalletQuery {
    var loyalty: LoyaltyWalletQuery.Loyalty? = null
    var user: LoyaltyWalletQuery.User? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while a key seen twice simply keeps the later
        // value.
        0 -> loyalty = loyaltyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loyalty",
            "loyalty", reader)
        1 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are only detected after the whole object is read, so input {"user":{...}} gets
    // through the loop and then fails here naming loyalty.
    return LoyaltyWalletQuery(
        loyalty = loyalty ?: throw Util.missingProperty("loyalty", "loyalty", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LoyaltyWalletQuery?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loyalty")
    loyaltyAdapter.toJson(writer, value.loyalty)
    writer.name("user")
    userAdapter.toJson(writer, value.user)
    writer.endObject()
  }
}
