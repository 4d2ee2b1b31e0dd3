/*
 * Converts a loyalty transaction node to and from a JSON object with seven fields. Each field type
 * gets an adapter from Moshi at construction, and points and totalPoints share one primitive int
 * adapter. bookingId uses a separate boxed-int adapter so that it can be null. fromJson collects
 * values into nullable locals as names arrive, in any order, then builds the node after endObject
 * and throws for any required field that never appeared. toJson writes the seven names in a fixed
 * order and passes bookingId through even when it is null.
 */
package com.draviria.android.loyalty.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime

public
class LoyaltyWalletQuery_Loyalty_Wallet_TransactionNodeJsonAdapter(moshi: Moshi) :
    JsonAdapter<LoyaltyWalletQuery.Loyalty.Wallet.TransactionNode>() {
        /**
         * The position of each name sets the index (0 to 6) matched by the when branches in
         * fromJson, so reordering this list without changing those branches would send values into
         * the wrong fields.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("id", "date", "points",
                "totalPoints", "transactionType", "isPending", "bookingId")

        private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
                "id")

        private val dateTimeAdapter: JsonAdapter<DateTime> =
            moshi.adapter(DateTime::class.java, setOf(), "date")

        /**
         * Primitive int adapter that does not accept null; it is shared by points and totalPoints.
         */
        private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, setOf(), "points")

        /**
         * How an unrecognised transactionType value is handled depends on the adapter Moshi
         * returns for Type.
         */
        private val typeAdapter:
                JsonAdapter<LoyaltyWalletQuery.Loyalty.Wallet.TransactionNode.Type> =
            moshi.adapter(LoyaltyWalletQuery.Loyalty.Wallet.TransactionNode.Type::class.java,
                setOf(), "transactionType")

        private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, setOf(), "isPending")

        /**
         * Boxed Int type, which lets this adapter yield null for the optional bookingId.
         */
        private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, setOf(), "bookingId")

        public override fun toString(): String = buildString(71) {
            append("GeneratedJsonAdapter(").append("LoyaltyWalletQuery.Loyalty.Wallet.TransactionNode")
            append(')')
        }

        public override
                fun fromJson(reader: JsonReader): LoyaltyWalletQuery.Loyalty.Wallet.TransactionNode {
                // Every local starts as null, so absence can be detected after the loop; bookingId
                // is the only one that is never checked.
                var id: String? = null
                var date: DateTime? = null
                var points: Int? = null
                var totalPoints: Int? = null
                var transactionType: LoyaltyWalletQuery.Loyalty.Wallet.TransactionNode.Type? = null
                var isPending: Boolean? = null
                var bookingId: Int? = null

                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.selectName(options)) {
                        // Each required field rejects an explicit JSON null straight away through
                        // unexpectedNull, before the missing-key checks run.
                        0 -> id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                        1 -> date = dateTimeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("date", "date", reader)
                        2 -> points = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("points", "points", reader)
                        3 -> totalPoints = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("totalPoints", "totalPoints", reader)
                        4 -> transactionType = typeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("transactionType", "transactionType", reader)
                        5 -> isPending = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isPending", "isPending", reader)
                        // There is no null check here, so "bookingId": null and a missing
                        // bookingId both leave the value null.
                        6 -> bookingId = nullableIntAdapter.fromJson(reader)
                        -1 -> {
                            // Unknown name, skip it.
                            reader.skipName()
                            // Unknown names, such as extra fields added by the server, are
                            // consumed so that reading continues with the next name.
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()
                // Example: an object with id, date, points 5, totalPoints 20, transactionType and
                // isPending false, but no bookingId, yields a node whose bookingId is null. If
                // points were dropped instead, missingProperty would be thrown for points. The
                // checks run in argument order, so the first absent field in this list is the one
                // reported.
                return LoyaltyWalletQuery.Loyalty.Wallet.TransactionNode(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    date = date ?: throw Util.missingProperty("date", "date", reader),
                    points = points ?: throw Util.missingProperty("points", "points", reader),
                    totalPoints = totalPoints ?: throw Util.missingProperty("totalPoints",
                        "totalPoints", reader),
                    transactionType = transactionType ?: throw Util.missingProperty(
                        "transactionType", "transactionType", reader),
                    isPending = isPending ?: throw Util.missingProperty("isPending", "isPending",
                        reader),
                    bookingId = bookingId
                )
        }

        public override
                fun toJson(writer: JsonWriter,
                           `value`: LoyaltyWalletQuery.Loyalty.Wallet.TransactionNode?) {
            // A null node is refused instead of being written as JSON null.
            if (value == null) {
                throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, value.id)
            writer.name("date")
            dateTimeAdapter.toJson(writer, value.date)
            writer.name("points")
            intAdapter.toJson(writer, value.points)
            writer.name("totalPoints")
            intAdapter.toJson(writer, value.totalPoints)
            writer.name("transactionType")
            typeAdapter.toJson(writer, value.transactionType)
            writer.name("isPending")
            booleanAdapter.toJson(writer, value.isPending)
            // bookingId goes through the nullable adapter, so a null reaches the writer as JSON
            // null, and the writer's own null handling decides whether it is emitted.
            writer.name("bookingId")
            nullableIntAdapter.toJson(writer, value.bookingId)
            writer.endObject()
        }
}
