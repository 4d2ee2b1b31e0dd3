/*
 * Converts a transaction edge to and from JSON, where the edge wraps a single transaction node.
 * fromJson walks the object's names and hands the "node" value to the node adapter. It skips every
 * other name and builds the edge only once the whole object has been consumed. toJson does the
 * reverse and writes an object with just the "node" name. The nested adapter is fetched from Moshi
 * once, at construction, and reused on every call.
 */
package com.draviria.android.loyalty.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoyaltyWalletQuery_Loyalty_Wallet_TransactionEdgeJsonAdapter(moshi: Moshi) :
    JsonAdapter<LoyaltyWalletQuery.Loyalty.Wallet.TransactionEdge>() {
        /**
         * selectName returns 0 when the name is "node" and -1 for any other name.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("node")

        /**
         * Resolved through Moshi, so the node's own fields are decoded by whatever adapter Moshi
         * supplies for TransactionNode.
         */
        private val transactionNodeAdapter:
                JsonAdapter<LoyaltyWalletQuery.Loyalty.Wallet.TransactionNode> =
            moshi.adapter(LoyaltyWalletQuery.Loyalty.Wallet.TransactionNode::class.java, setOf(),
                "node")

        public override fun toString(): String = buildString(71) {
            append("GeneratedJsonAdapter(").append("LoyaltyWalletQuery.Loyalty.Wallet.TransactionEdge")
            append(')')
        }

        public override
                fun fromJson(reader: JsonReader): LoyaltyWalletQuery.Loyalty.Wallet.TransactionEdge {
                // Stays null until a "node" name is read; if the key appears twice, the later
                // value replaces the earlier one.
                var node: LoyaltyWalletQuery.Loyalty.Wallet.TransactionNode? = null

                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.selectName(options)) {
                        // An explicit JSON null for node fails here, which is a separate error
                        // from the key being absent.
                        0 -> node = transactionNodeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("node", "node", reader)
                        -1 -> {
                            // Unknown name, skip it.
                            reader.skipName()
                            // skipValue discards the whole value, including any nested objects or
                            // arrays.
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()
                // A missing node is reported only after endObject; for example, {"cursor":"x"}
                // skips cursor and then throws missingProperty for node.
                return LoyaltyWalletQuery.Loyalty.Wallet.TransactionEdge(
                    node = node ?: throw Util.missingProperty("node", "node", reader)
                )
        }

        public override
                fun toJson(writer: JsonWriter, `value`: LoyaltyWalletQuery.Loyalty.Wallet.TransactionEdge?) {
            // A null edge is refused instead of being written as JSON null.
            if (value == null) {
                throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("node")
            transactionNodeAdapter.toJson(writer, value.node)
            writer.endObject()
        }
}
