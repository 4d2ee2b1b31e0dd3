/*
 * Maps the wallet's transaction connection to and from JSON; it is an object whose single edges
 * key holds an array of transaction edges. Reading and writing the list is delegated to a List
 * adapter that Moshi builds for the edge type, and that adapter in turn uses whatever adapter the
 * edge type has. Any other key is skipped when reading.
 */
package com.draviria.android.loyalty.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class LoyaltyWalletQuery_Loyalty_Wallet_TransactionConnectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoyaltyWalletQuery.Loyalty.Wallet.TransactionConnection>() {
  public override fun toString(): String = buildString(77) {
      append("GeneratedJsonAdapter(").append("LoyaltyWalletQuery.Loyalty.Wallet.TransactionConnection").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("edges")

  /**
   * The parameterized List<TransactionEdge> type is needed because a raw List class would not tell
   * Moshi the element type.
   */
  private val edgesAdapter:
      JsonAdapter<List<LoyaltyWalletQuery.Loyalty.Wallet.TransactionEdge>> =
          moshi.adapter(Types.newParameterizedType(List::class.java,
          LoyaltyWalletQuery.Loyalty.Wallet.TransactionEdge::class.java), emptySet(), "edges")

  public override fun fromJson(reader: JsonReader):
      LoyaltyWalletQuery.Loyalty.Wallet.TransactionConnection {
    var edges: List<LoyaltyWalletQuery.Loyalty.Wallet.TransactionEdge>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and gives an empty list; only null or a missing key fails.
        0 -> edges = edgesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("edges", "edges",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoyaltyWalletQuery.Loyalty.Wallet.TransactionConnection(
        edges = edges ?: throw Util.missingProperty("edges", "edges", reader)
    )
  }

  /**
   * A null value throws NullPointerException, so writing null requires wrapping this adapter with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter,
      value: LoyaltyWalletQuery.Loyalty.Wallet.TransactionConnection?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("edges")
    // The edges are written in list order as one JSON array under the edges key.
    edgesAdapter.toJson(writer, value.edges)
    writer.endObject()
  }
}
