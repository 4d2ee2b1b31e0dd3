/*
 * Converts the JSON response of TransactionHistoryQuery into its nested data classes and writes
 * those classes back out as JSON. Data reads the single "viewer" field through Viewer, which looks
 * at the typename and hands the rest of the object to UserViewer or OtherViewer. Only a UserViewer
 * goes deeper, through creditBalance, creditHistory, a list of edges, each edge's node, the node's
 * value and that value's currency. Every fromJson uses the same loop: it asks selectName for an
 * index into its own RESPONSE_NAMES, stores the matching field, and stops on any other result, so
 * absent fields stay null. Every toJson writes each field name followed by its value, including
 * nulls.
 */
package com.draviria.android.feature.creditbalance.impl.network.plexus.adapter

import com.apollographql.apollo3.adapter.BigDecimalAdapter
import com.apollographql.apollo3.adapter.JavaOffsetDateTimeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.creditbalance.impl.network.plexus.TransactionHistoryQuery
import com.draviria.android.feature.graphql.plexus.network.type.TransactionType
import com.draviria.android.feature.graphql.plexus.network.type.adapter.TransactionType_ResponseAdapter
import java.math.BigDecimal
import java.time.OffsetDateTime

/**
 * Holds the adapters for one query, nested to mirror the nesting of the generated
 * TransactionHistoryQuery.Data types, so each adapter sits beside the type it builds.
 */
internal object TransactionHistoryQuery_ResponseAdapter {
    /**
     * Root adapter for the query result, which holds only the viewer field.
     */
    object Data : Adapter<TransactionHistoryQuery.Data> {
        /**
         * The index of each name in this list is the number the when branches below match on, so
         * reordering the list without changing the branches would send values to the wrong field.
         */
        private val RESPONSE_NAMES = listOf("viewer")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                TransactionHistoryQuery.Data {
            // Stays null if the response has no "viewer" key, and Data is then built with a null
            // viewer.
            var viewer: TransactionHistoryQuery.Data.Viewer? = null
            // Loops until selectName returns something other than 0. If "viewer" appears twice,
            // the later value replaces the earlier one.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() wraps Viewer so that it works inside a JSON object, and nullable()
                    // lets a JSON null become a Kotlin null without calling Viewer.
                    0 -> viewer = Viewer.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return TransactionHistoryQuery.Data(viewer)
        }

        /**
         * Writes the same shape fromJson reads: the "viewer" key is always written, with null when
         * value.viewer is null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                            value: TransactionHistoryQuery.Data) {
            writer.name("viewer")
            Viewer.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
        }

        /**
         * Builds the viewer variant used for every typename other than "User". It keeps only the
         * typename and discards no other state. It is not an Adapter itself; Viewer calls it after
         * the typename has been read.
         */
        object OtherViewer {
            private val RESPONSE_NAMES = listOf("__typename")
            /**
             * The typename argument is the one Viewer already read. It is the default in case the
             * loop does not see "__typename" again.
             */
            fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): TransactionHistoryQuery.Data.OtherViewer {
                var __typename = typename
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // A "__typename" key met here replaces the value passed in, and
                        // StringAdapter reads it as non-null.
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                return TransactionHistoryQuery.Data.OtherViewer(
                        __typename = __typename
                )
            }

            /**
             * Emits only "__typename". Viewer.toJson calls this inside the object that obj()
             * opens.
             */
            fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                       value: TransactionHistoryQuery.Data.OtherViewer) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            }
        }

        /**
         * Builds the "User" variant of the viewer. It reads the typename and the optional
         * creditBalance subtree, and Viewer calls it in the same way as OtherViewer.
         */
        object UserViewer {
            private val RESPONSE_NAMES = listOf("__typename", "creditBalance")
            /**
             * Receives the typename Viewer read, so __typename is never null even if the key is
             * not met again inside this loop.
             */
            fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): TransactionHistoryQuery.Data.UserViewer {
                var __typename = typename
                // Null unless the response has a "creditBalance" object for this user.
                var creditBalance: TransactionHistoryQuery.Data.UserViewer.CreditBalance? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        // Index 1 matches "creditBalance", the second entry in RESPONSE_NAMES. A
                        // JSON null there leaves creditBalance null.
                        1 -> creditBalance = CreditBalance.obj().nullable().fromJson(reader,
                                customScalarAdapters)
                        else -> break
                    }
                }
                return TransactionHistoryQuery.Data.UserViewer(
                        __typename = __typename,
                        creditBalance = creditBalance
                )
            }

            /**
             * Writes "__typename" before "creditBalance", in the same order as RESPONSE_NAMES.
             */
            fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                       value: TransactionHistoryQuery.Data.UserViewer) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                writer.name("creditBalance")
                CreditBalance.obj().nullable().toJson(writer, customScalarAdapters,
                        value.creditBalance)
            }

            /**
             * Private, because only UserViewer reads or writes a credit balance. It carries just
             * the creditHistory connection.
             */
            private object CreditBalance : Adapter<TransactionHistoryQuery.Data.UserViewer.CreditBalance> {
                private val RESPONSE_NAMES = listOf("creditHistory")
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                        TransactionHistoryQuery.Data.UserViewer.CreditBalance {
                    // Remains null when "creditHistory" is missing or null in the response.
                    var creditHistory:
                            TransactionHistoryQuery.Data.UserViewer.CreditBalance.CreditHistory? =
                            null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            // CreditHistory is wrapped with obj() and nullable() in the same way
                            // as every other nested object in this file.
                            0 -> creditHistory = CreditHistory.obj().nullable().fromJson(reader,
                                    customScalarAdapters)
                            else -> break
                        }
                    }
                    return TransactionHistoryQuery.Data.UserViewer.CreditBalance(
                            creditHistory = creditHistory
                    )
                }

                /**
                 * Always writes the "creditHistory" key, with null when there is no history.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                                    value: TransactionHistoryQuery.Data.UserViewer.CreditBalance) {
                    writer.name("creditHistory")
                    CreditHistory.obj().nullable().toJson(writer, customScalarAdapters,
                            value.creditHistory)
                }

                /**
                 * Adapter for the paginated history connection. It reads only the "edges" array
                 * and ignores any other key.
                 */
                private object CreditHistory : Adapter<TransactionHistoryQuery.Data.UserViewer.CreditBalance.CreditHistory> {
                    private val RESPONSE_NAMES = listOf("edges")
                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                            TransactionHistoryQuery.Data.UserViewer.CreditBalance.CreditHistory {
                        // The list and each of its elements may each be null independently.
                        var edges:
                                List<TransactionHistoryQuery.Data.UserViewer.CreditBalance.CreditHistory.Edge?>?
                                = null
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                // The adapter chain is read from the inside out. Each edge may be
                                // null, the list holds those edges, and the whole list may be
                                // null. For example, "edges": null gives a null list, and [null,
                                // {"node": …}] gives a two-element list whose first item is null.
                                0 -> edges =
                                        Edge.obj().nullable().list().nullable().fromJson(reader,
                                        customScalarAdapters)
                                else -> break
                            }
                        }
                        return TransactionHistoryQuery.Data.UserViewer.CreditBalance.CreditHistory(
                                edges = edges
                        )
                    }

                    override fun toJson(writer: JsonWriter,
                                        customScalarAdapters: CustomScalarAdapters,
                                        value:
                                        TransactionHistoryQuery.Data.UserViewer.CreditBalance.CreditHistory) {
                        // Writing uses the same chain, so null edges are written as JSON null
                        // entries inside the array.
                        writer.name("edges")
                        Edge.obj().nullable().list().nullable().toJson(writer,
                                customScalarAdapters, value.edges)
                    }

                    /**
                     * Wraps a single history entry. Its only field is the node that carries the
                     * transaction data.
                     */
                    private object Edge : Adapter<TransactionHistoryQuery.Data.UserViewer.CreditBalance.CreditHistory.Edge> {
                        private val RESPONSE_NAMES = listOf("node")
                        override fun fromJson(reader: JsonReader,
                                              customScalarAdapters: CustomScalarAdapters):
                                TransactionHistoryQuery.Data.UserViewer.CreditBalance.CreditHistory.Edge {
                            var node:
                                    TransactionHistoryQuery.Data.UserViewer.CreditBalance.CreditHistory.Edge.Node?
                                    = null
                            // When "node" is absent from this edge object, node stays null and the
                            // loop exits after selectName reports no match.
                            while (true) {
                                when (reader.selectName(RESPONSE_NAMES)) {
                                    0 -> node = Node.obj().nullable().fromJson(reader,
                                            customScalarAdapters)
                                    else -> break
                                }
                            }
                            return TransactionHistoryQuery.Data.UserViewer.CreditBalance.CreditHistory.Edge(
                                    node = node
                            )
                        }

                        override fun toJson(writer: JsonWriter,
                                            customScalarAdapters: CustomScalarAdapters,
                                            value:
                                            TransactionHistoryQuery.Data.UserViewer.CreditBalance.CreditHistory.Edge) {
                            writer.name("node")
                            Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
                        }

                        /**
                         * Adapter for one transaction: its booking id, creation time, type and
                         * monetary value, all of which may be null.
                         */
                        private object Node : Adapter<TransactionHistoryQuery.Data.UserViewer.CreditBalance.CreditHistory.Edge.Node> {
                            /**
                             * The indexes 0 to 3 here map to bookingId, createdAt, transactionType
                             * and value in the when branches below.
                             */
                            private val RESPONSE_NAMES = listOf("bookingId", "createdAt",
                                    "transactionType", "value")
                            override fun fromJson(reader: JsonReader,
                                                  customScalarAdapters: CustomScalarAdapters):
                                    TransactionHistoryQuery.Data.UserViewer.CreditBalance.CreditHistory.Edge.Node {
                                // Every field starts as null, so a node object with no known keys
                                // yields a Node whose properties are all null.
                                var bookingId: Int? = null
                                var createdAt: OffsetDateTime? = null
                                var transactionType: TransactionType? = null
                                var value:
                                        TransactionHistoryQuery.Data.UserViewer.CreditBalance.CreditHistory.Edge.Node.Value?
                                        = null
                                while (true) {
                                    when (reader.selectName(RESPONSE_NAMES)) {
                                        // NullableIntAdapter already accepts JSON null, so unlike
                                        // the other fields it needs no nullable() wrapper.
                                        0 -> bookingId = NullableIntAdapter.fromJson(reader,
                                                customScalarAdapters)
                                        // JavaOffsetDateTimeAdapter parses the timestamp string
                                        // into an OffsetDateTime, which keeps the offset carried
                                        // in the string.
                                        1 -> createdAt =
                                                JavaOffsetDateTimeAdapter.nullable().fromJson(reader,
                                                customScalarAdapters)
                                        // Reads the enum through the generated TransactionType
                                        // adapter. nullable() maps JSON null to a null
                                        // transactionType.
                                        2 -> transactionType =
                                                TransactionType_ResponseAdapter.nullable().fromJson(reader,
                                                customScalarAdapters)
                                        // Index 3 matches "value", which is an object of its own
                                        // and so goes through obj(), unlike the scalar fields
                                        // above.
                                        3 -> value = Value.obj().nullable().fromJson(reader,
                                                customScalarAdapters)
                                        else -> break
                                    }
                                }
                                return TransactionHistoryQuery.Data.UserViewer.CreditBalance.CreditHistory.Edge.Node(
                                        bookingId = bookingId,
                                        createdAt = createdAt,
                                        transactionType = transactionType,
                                        value = value
                                )
                            }

                            /**
                             * Writes all four keys in RESPONSE_NAMES order, each with the same
                             * adapter fromJson used, so reading the output back gives an equal
                             * Node.
                             */
                            override fun toJson(writer: JsonWriter,
                                                customScalarAdapters: CustomScalarAdapters,
                                                value:
                                                TransactionHistoryQuery.Data.UserViewer.CreditBalance.CreditHistory.Edge.Node) {
                                // The parameter named value is the Node being written, and
                                // value.value is its money object, so the two uses of "value"
                                // below refer to different things.
                                writer.name("bookingId")
                                NullableIntAdapter.toJson(writer, customScalarAdapters,
                                        value.bookingId)
                                writer.name("createdAt")
                                JavaOffsetDateTimeAdapter.nullable().toJson(writer,
                                        customScalarAdapters, value.createdAt)
                                writer.name("transactionType")
                                TransactionType_ResponseAdapter.nullable().toJson(writer,
                                        customScalarAdapters, value.transactionType)
                                writer.name("value")
                                Value.obj().nullable().toJson(writer, customScalarAdapters,
                                        value.value)
                            }

                            /**
                             * Reads a monetary amount together with its currency object.
                             */
                            private object Value : Adapter<TransactionHistoryQuery.Data.UserViewer.CreditBalance.CreditHistory.Edge.Node.Value> {
                                private val RESPONSE_NAMES = listOf("amount", "currency")
                                override fun fromJson(reader: JsonReader,
                                                      customScalarAdapters: CustomScalarAdapters):
                                        TransactionHistoryQuery.Data.UserViewer.CreditBalance.CreditHistory.Edge.Node.Value {
                                    // BigDecimal keeps the decimal digits of the amount exactly
                                    // instead of rounding them through a binary floating-point
                                    // type.
                                    var amount: BigDecimal? = null
                                    var currency:
                                            TransactionHistoryQuery.Data.UserViewer.CreditBalance.CreditHistory.Edge.Node.Value.Currency?
                                            = null
                                    while (true) {
                                        when (reader.selectName(RESPONSE_NAMES)) {
                                            // BigDecimalAdapter converts the custom scalar into a
                                            // BigDecimal, and nullable() turns JSON null into a
                                            // null amount.
                                            0 -> amount =
                                                    BigDecimalAdapter.nullable().fromJson(reader,
                                                    customScalarAdapters)
                                            // Currency is a nested object, so a null or missing
                                            // "currency" leaves this field null while the amount
                                            // may still be present.
                                            1 -> currency = Currency.obj().nullable().fromJson(reader,
                                                    customScalarAdapters)
                                            else -> break
                                        }
                                    }
                                    return TransactionHistoryQuery.Data.UserViewer.CreditBalance.CreditHistory.Edge.Node.Value(
                                            amount = amount,
                                            currency = currency
                                    )
                                }

                                /**
                                 * Writes "amount" and then "currency", with null for either one
                                 * that is missing.
                                 */
                                override fun toJson(writer: JsonWriter,
                                                    customScalarAdapters: CustomScalarAdapters,
                                                    value:
                                                    TransactionHistoryQuery.Data.UserViewer.CreditBalance.CreditHistory.Edge.Node.Value) {
                                    writer.name("amount")
                                    BigDecimalAdapter.nullable().toJson(writer, customScalarAdapters,
                                            value.amount)
                                    writer.name("currency")
                                    Currency.obj().nullable().toJson(writer, customScalarAdapters,
                                            value.currency)
                                }

                                /**
                                 * Innermost adapter. It reads the currency object, whose only
                                 * field is "code".
                                 */
                                private object Currency : Adapter<TransactionHistoryQuery.Data.UserViewer.CreditBalance.CreditHistory.Edge.Node.Value.Currency> {
                                    private val RESPONSE_NAMES = listOf("code")
                                    override fun fromJson(reader: JsonReader,
                                                          customScalarAdapters:
                                                          CustomScalarAdapters):
                                            TransactionHistoryQuery.Data.UserViewer.CreditBalance.CreditHistory.Edge.Node.Value.Currency {
                                        // The code is kept as a plain nullable String and is not
                                        // checked against any list of currency codes here.
                                        var code: String? = null
                                        while (true) {
                                            when (reader.selectName(RESPONSE_NAMES)) {
                                                // NullableStringAdapter handles JSON null directly,
                                                // so no nullable() wrapper is used.
                                                0 -> code = NullableStringAdapter.fromJson(reader,
                                                        customScalarAdapters)
                                                else -> break
                                            }
                                        }
                                        return TransactionHistoryQuery.Data.UserViewer.CreditBalance.CreditHistory.Edge.Node.Value.Currency(
                                                code = code
                                        )
                                    }

                                    /**
                                     * Writes the single "code" key, with null when the code is
                                     * missing.
                                     */
                                    override fun toJson(writer: JsonWriter,
                                                        customScalarAdapters:
                                                        CustomScalarAdapters,
                                                        value:
                                                        TransactionHistoryQuery.Data.UserViewer.CreditBalance.CreditHistory.Edge.Node.Value.Currency) {
                                        writer.name("code")
                                        NullableStringAdapter.toJson(writer, customScalarAdapters,
                                                value.code)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Polymorphic adapter that picks the concrete viewer type from the GraphQL typename.
         */
        private object Viewer : Adapter<TransactionHistoryQuery.Data.Viewer> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TransactionHistoryQuery.Data.Viewer {
                // readTypename supplies the object's "__typename" before any other field is read,
                // so the choice below can be made before parsing the remaining fields.
                val __typename = reader.readTypename()
                // The check is an exact, case-sensitive string match. "User" goes to UserViewer,
                // while "user" or any other typename goes to OtherViewer and loses the credit
                // balance data.
                return if (__typename == "User") {
                    UserViewer.fromJson(reader, customScalarAdapters, __typename)
                } else {
                    OtherViewer.fromJson(reader, customScalarAdapters, __typename)
                }
            }

            /**
             * Chooses the writer from the runtime subtype instead of from a typename, because the
             * value already carries its type.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                                value: TransactionHistoryQuery.Data.Viewer) {
                // If the value is neither UserViewer nor OtherViewer, neither branch runs and
                // nothing is written for it.
                if (value is TransactionHistoryQuery.Data.UserViewer) {
                    UserViewer.toJson(writer, customScalarAdapters, value)
                } else if (value is TransactionHistoryQuery.Data.OtherViewer) {
                    OtherViewer.toJson(writer, customScalarAdapters, value)
                }
            }
        }
    }
}
