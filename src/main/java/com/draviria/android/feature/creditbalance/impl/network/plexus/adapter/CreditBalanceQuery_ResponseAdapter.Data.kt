/*
 * Turns the JSON response of CreditBalanceQuery into its nested Kotlin model and back, with one
 * adapter per level: viewer, credit balance, the two edge lists, their nodes, the money amounts
 * and the currencies. Each fromJson walks the fields of an already opened object by matching keys
 * against that level's RESPONSE_NAMES and filling local variables, so absent fields stay null and
 * a repeated key keeps its last value. The obj() wrapper at each call site opens and closes the
 * nested object around the inner adapter. The viewer level is polymorphic: its typename is read
 * first and picks UserViewer for "User" or OtherViewer for anything else. Each toJson writes the
 * same fields through the same nested adapters, in the fixed order of RESPONSE_NAMES.
 */
package com.draviria.android.feature.creditbalance.impl.network.plexus.adapter

import com.apollographql.apollo3.adapter.BigDecimalAdapter
import com.apollographql.apollo3.adapter.JavaOffsetDateTimeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.creditbalance.impl.network.plexus.CreditBalanceQuery
import com.draviria.android.feature.graphql.plexus.network.type.TransactionType
import com.draviria.android.feature.graphql.plexus.network.type.adapter.TransactionType_ResponseAdapter
import java.math.BigDecimal
import java.time.OffsetDateTime

/**
 * Groups the adapters; Data, UserViewer and OtherViewer are reachable from outside, while the
 * deeper levels are private and used only through their parents.
 */
object CreditBalanceQuery_ResponseAdapter {
  /**
   * Root adapter for the data object, whose one field, viewer, is null when the key is missing or
   * holds JSON null.
   */
  object Data : Adapter<CreditBalanceQuery.Data> {
    /**
     * selectName gives the key's index in RESPONSE_NAMES, and every other result lands in else and
     * ends the read, so the order of keys in the JSON does not matter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreditBalanceQuery.Data {
      var viewer: CreditBalanceQuery.Data.Viewer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested object, nullable() passes JSON null through as null,
          // and Viewer then picks the concrete subtype.
          0  -> viewer = Viewer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without viewer still yields a Data, with viewer null.
      return CreditBalanceQuery.Data(
        viewer = viewer
      )
    }

    /**
     * No beginObject or endObject is called here, so the enclosing object must already be open
     * when this runs.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreditBalanceQuery.Data,
    ) {
      writer.name("viewer")
      // A null viewer is written as JSON null through nullable().
      Viewer.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
    }

    /**
     * Each name's position is the number matched in fromJson's when, so adding or reordering names
     * means renumbering those branches as well.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "viewer",
    )

    /**
     * Dispatching adapter for the polymorphic viewer; it has no fields of its own and hands the
     * reader, with the typename it read, to the subtype adapter.
     */
    private object Viewer : Adapter<CreditBalanceQuery.Data.Viewer> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreditBalanceQuery.Data.Viewer {
        // The typename must be known before any other field is read, because it decides which set
        // of fields gets collected.
        val __typename = reader.readTypename()
        // For {"__typename":"User","creditBalance":{...}} the User branch is taken; for a typename
        // such as "Guest" the other branch is taken, and only the typename is kept.
        return when(__typename) {
          "User" -> UserViewer.fromJson(reader, customScalarAdapters, __typename)
          else -> OtherViewer.fromJson(reader, customScalarAdapters, __typename)
        }
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreditBalanceQuery.Data.Viewer,
      ) {
        // The when covers both model subtypes, and the matching subtype adapter writes every
        // field, __typename included.
        when (value) {
          is CreditBalanceQuery.Data.UserViewer -> UserViewer.toJson(writer, customScalarAdapters, value)
          is CreditBalanceQuery.Data.OtherViewer -> OtherViewer.toJson(writer, customScalarAdapters, value)
        }
      }
    }

    /**
     * Reads and writes a viewer whose typename is "User"; it is not an Adapter, because its
     * fromJson also needs the typename that Viewer has already read.
     */
    object UserViewer {
      fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        __typename: String,
      ): CreditBalanceQuery.Data.UserViewer {
        // Starts from the typename that Viewer passed in; branch 0 overwrites it if __typename is
        // met again in the loop, so the stored value is the last one read.
        var __typename: String = __typename

        var creditBalance: CreditBalanceQuery.Data.UserViewer.CreditBalance? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // StringAdapter is the non-null string adapter, matching the non-null __typename
            // property.
            0  -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            // creditBalance stays null both when the key is missing and when its value is JSON
            // null, and the model cannot tell these two cases apart.
            1  -> creditBalance = CreditBalance.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return CreditBalanceQuery.Data.UserViewer(
          __typename = __typename,
          creditBalance = creditBalance
        )
      }

      /**
       * Writes __typename first and then creditBalance, the same order as RESPONSE_NAMES.
       */
      fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreditBalanceQuery.Data.UserViewer) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("creditBalance")
        CreditBalance.obj().nullable().toJson(writer, customScalarAdapters, value.creditBalance)
      }

      /**
       * Index 0 must stay __typename and index 1 creditBalance to match the branches in fromJson.
       */
      private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "creditBalance",
      )

      /**
       * Holds two independent edge lists, creditAmounts and availableCredit, each read by its own
       * private adapter.
       */
      private object CreditBalance : Adapter<CreditBalanceQuery.Data.UserViewer.CreditBalance> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreditBalanceQuery.Data.UserViewer.CreditBalance {
          // Both fields start null, so a creditBalance object carrying only one of the two keys
          // yields null for the other.
          var creditAmounts: CreditBalanceQuery.Data.UserViewer.CreditBalance.CreditAmounts? = null
          var availableCredit: CreditBalanceQuery.Data.UserViewer.CreditBalance.AvailableCredit? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0  -> creditAmounts = CreditAmounts.obj().nullable().fromJson(reader, customScalarAdapters)
              1  -> availableCredit = AvailableCredit.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return CreditBalanceQuery.Data.UserViewer.CreditBalance(
            creditAmounts = creditAmounts,
            availableCredit = availableCredit
          )
        }

        // Both keys are written even when their values are null, so the output object always has
        // creditAmounts and availableCredit.
        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: CreditBalanceQuery.Data.UserViewer.CreditBalance,
        ) {
          writer.name("creditAmounts")
          CreditAmounts.obj().nullable().toJson(writer, customScalarAdapters, value.creditAmounts)
          writer.name("availableCredit")
          AvailableCredit.obj().nullable().toJson(writer, customScalarAdapters, value.availableCredit)
        }

        // creditAmounts must stay index 0 and availableCredit index 1 for the branches in
        // fromJson.
        private val RESPONSE_NAMES: List<String> = listOf(
          "creditAmounts",
          "availableCredit",
        )

        // Connection-style wrapper whose only field is the edges list.
        private object CreditAmounts : Adapter<CreditBalanceQuery.Data.UserViewer.CreditBalance.CreditAmounts> {
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreditBalanceQuery.Data.UserViewer.CreditBalance.CreditAmounts {
            // There are two levels of nullability: the list itself may be null, and so may each
            // element.
            var edges: List<CreditBalanceQuery.Data.UserViewer.CreditBalance.CreditAmounts.Edge?>? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // Reading the chain from the inside out, obj() opens each edge object, nullable()
                // allows a null element, list() reads the JSON array, and the outer nullable()
                // allows the whole array to be null; "edges":[null,{"node":null}] gives a
                // two-element list holding null and an Edge whose node is null.
                0  -> edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return CreditBalanceQuery.Data.UserViewer.CreditBalance.CreditAmounts(
              edges = edges
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CreditBalanceQuery.Data.UserViewer.CreditBalance.CreditAmounts,
          ) {
            writer.name("edges")
            // The same chain in the writing direction, where a null list is written as null rather
            // than as an empty array.
            Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
          }

          private val RESPONSE_NAMES: List<String> = listOf(
            "edges",
          )

          // Each edge holds one optional node.
          private object Edge : Adapter<CreditBalanceQuery.Data.UserViewer.CreditBalance.CreditAmounts.Edge> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreditBalanceQuery.Data.UserViewer.CreditBalance.CreditAmounts.Edge {
              var node: CreditBalanceQuery.Data.UserViewer.CreditBalance.CreditAmounts.Edge.Node? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0  -> node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              return CreditBalanceQuery.Data.UserViewer.CreditBalance.CreditAmounts.Edge(
                node = node
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: CreditBalanceQuery.Data.UserViewer.CreditBalance.CreditAmounts.Edge,
            ) {
              writer.name("node")
              // A null node is written as JSON null, keeping the edge object present.
              Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
            }

            private val RESPONSE_NAMES: List<String> = listOf(
              "node",
            )

            // One credit amount, made of a decimal amount and an optional currency object.
            private object Node : Adapter<CreditBalanceQuery.Data.UserViewer.CreditBalance.CreditAmounts.Edge.Node> {
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreditBalanceQuery.Data.UserViewer.CreditBalance.CreditAmounts.Edge.Node {
                var amount: BigDecimal? = null
                var currency: CreditBalanceQuery.Data.UserViewer.CreditBalance.CreditAmounts.Edge.Node.Currency? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    // BigDecimalAdapter turns the scalar into a java.math.BigDecimal, and
                    // nullable() lets a JSON null amount through as null.
                    0  -> amount = BigDecimalAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // The currency is an object with a code field, not a bare string, so it has an
                    // adapter of its own.
                    1  -> currency = Currency.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // For {"amount":12.50} the node holds amount 12.50 and currency null.
                return CreditBalanceQuery.Data.UserViewer.CreditBalance.CreditAmounts.Edge.Node(
                  amount = amount,
                  currency = currency
                )
              }

              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: CreditBalanceQuery.Data.UserViewer.CreditBalance.CreditAmounts.Edge.Node,
              ) {
                writer.name("amount")
                BigDecimalAdapter.nullable().toJson(writer, customScalarAdapters, value.amount)
                writer.name("currency")
                Currency.obj().nullable().toJson(writer, customScalarAdapters, value.currency)
              }

              private val RESPONSE_NAMES: List<String> = listOf(
                "amount",
                "currency",
              )

              // The currency object carries only its code, and NullableStringAdapter keeps a JSON
              // null code as null.
              private object Currency : Adapter<CreditBalanceQuery.Data.UserViewer.CreditBalance.CreditAmounts.Edge.Node.Currency> {
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreditBalanceQuery.Data.UserViewer.CreditBalance.CreditAmounts.Edge.Node.Currency {
                  var code: String? = null
                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0  -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }
                  return CreditBalanceQuery.Data.UserViewer.CreditBalance.CreditAmounts.Edge.Node.Currency(
                    code = code
                  )
                }

                override fun toJson(
                  writer: JsonWriter,
                  customScalarAdapters: CustomScalarAdapters,
                  value: CreditBalanceQuery.Data.UserViewer.CreditBalance.CreditAmounts.Edge.Node.Currency,
                ) {
                  writer.name("code")
                  NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
                }

                // A single-entry list, so no other key inside currency reaches a branch.
                private val RESPONSE_NAMES: List<String> = listOf(
                  "code",
                )
              }
            }
          }
        }

        // Same edges shape as CreditAmounts, but each node carries an expiry time, a remaining
        // amount and a transaction type.
        private object AvailableCredit : Adapter<CreditBalanceQuery.Data.UserViewer.CreditBalance.AvailableCredit> {
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreditBalanceQuery.Data.UserViewer.CreditBalance.AvailableCredit {
            var edges: List<CreditBalanceQuery.Data.UserViewer.CreditBalance.AvailableCredit.Edge?>? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // Same adapter chain as in CreditAmounts, so a null list and null elements are
                // allowed in the same way.
                0  -> edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return CreditBalanceQuery.Data.UserViewer.CreditBalance.AvailableCredit(
              edges = edges
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CreditBalanceQuery.Data.UserViewer.CreditBalance.AvailableCredit,
          ) {
            writer.name("edges")
            Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
          }

          private val RESPONSE_NAMES: List<String> = listOf(
            "edges",
          )

          /**
           * Mirrors CreditAmounts.Edge but is bound to its own model types, so the two cannot
           * share one adapter.
           */
          private object Edge : Adapter<CreditBalanceQuery.Data.UserViewer.CreditBalance.AvailableCredit.Edge> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreditBalanceQuery.Data.UserViewer.CreditBalance.AvailableCredit.Edge {
              var node: CreditBalanceQuery.Data.UserViewer.CreditBalance.AvailableCredit.Edge.Node? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0  -> node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              return CreditBalanceQuery.Data.UserViewer.CreditBalance.AvailableCredit.Edge(
                node = node
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: CreditBalanceQuery.Data.UserViewer.CreditBalance.AvailableCredit.Edge,
            ) {
              // The node is written under the key "node", the same key fromJson reads.
              writer.name("node")
              Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
            }

            private val RESPONSE_NAMES: List<String> = listOf(
              "node",
            )

            // Reads three independent fields, each nullable, so any subset of them may be absent.
            private object Node : Adapter<CreditBalanceQuery.Data.UserViewer.CreditBalance.AvailableCredit.Edge.Node> {
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreditBalanceQuery.Data.UserViewer.CreditBalance.AvailableCredit.Edge.Node {
                var expiresAt: OffsetDateTime? = null
                var remainingAmount: CreditBalanceQuery.Data.UserViewer.CreditBalance.AvailableCredit.Edge.Node.RemainingAmount? = null
                var transactionType: TransactionType? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    // JavaOffsetDateTimeAdapter parses the scalar into an OffsetDateTime, which
                    // keeps its UTC offset; a JSON null gives null.
                    0  -> expiresAt = JavaOffsetDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                    1  -> remainingAmount = RemainingAmount.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Enum values go through the shared TransactionType_ResponseAdapter, wrapped
                    // in nullable() so that a null stays null.
                    2  -> transactionType = TransactionType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                return CreditBalanceQuery.Data.UserViewer.CreditBalance.AvailableCredit.Edge.Node(
                  expiresAt = expiresAt,
                  remainingAmount = remainingAmount,
                  transactionType = transactionType
                )
              }

              // Writes the three fields in the order of RESPONSE_NAMES, writing each as null when
              // it is unset.
              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: CreditBalanceQuery.Data.UserViewer.CreditBalance.AvailableCredit.Edge.Node,
              ) {
                writer.name("expiresAt")
                JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.expiresAt)
                writer.name("remainingAmount")
                RemainingAmount.obj().nullable().toJson(writer, customScalarAdapters, value.remainingAmount)
                writer.name("transactionType")
                TransactionType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.transactionType)
              }

              // Indices 0, 1 and 2 map to expiresAt, remainingAmount and transactionType in
              // fromJson's when.
              private val RESPONSE_NAMES: List<String> = listOf(
                "expiresAt",
                "remainingAmount",
                "transactionType",
              )

              // Same amount-and-currency shape as CreditAmounts.Edge.Node, but bound to the
              // AvailableCredit model types.
              private object RemainingAmount : Adapter<CreditBalanceQuery.Data.UserViewer.CreditBalance.AvailableCredit.Edge.Node.RemainingAmount> {
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreditBalanceQuery.Data.UserViewer.CreditBalance.AvailableCredit.Edge.Node.RemainingAmount {
                  var amount: BigDecimal? = null
                  var currency: CreditBalanceQuery.Data.UserViewer.CreditBalance.AvailableCredit.Edge.Node.RemainingAmount.Currency? = null
                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      // For {"amount":5,"currency":{"code":null}} the result has amount 5 and a
                      // Currency whose code is null, which differs from a missing currency key,
                      // where currency itself is null.
                      0  -> amount = BigDecimalAdapter.nullable().fromJson(reader, customScalarAdapters)
                      1  -> currency = Currency.obj().nullable().fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }
                  return CreditBalanceQuery.Data.UserViewer.CreditBalance.AvailableCredit.Edge.Node.RemainingAmount(
                    amount = amount,
                    currency = currency
                  )
                }

                override fun toJson(
                  writer: JsonWriter,
                  customScalarAdapters: CustomScalarAdapters,
                  value: CreditBalanceQuery.Data.UserViewer.CreditBalance.AvailableCredit.Edge.Node.RemainingAmount,
                ) {
                  writer.name("amount")
                  BigDecimalAdapter.nullable().toJson(writer, customScalarAdapters, value.amount)
                  writer.name("currency")
                  Currency.obj().nullable().toJson(writer, customScalarAdapters, value.currency)
                }

                private val RESPONSE_NAMES: List<String> = listOf(
                  "amount",
                  "currency",
                )

                // Currency under RemainingAmount, with the same single code field as the currency
                // under CreditAmounts.
                private object Currency : Adapter<CreditBalanceQuery.Data.UserViewer.CreditBalance.AvailableCredit.Edge.Node.RemainingAmount.Currency> {
                  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreditBalanceQuery.Data.UserViewer.CreditBalance.AvailableCredit.Edge.Node.RemainingAmount.Currency {
                    var code: String? = null
                    while (true) {
                      when (reader.selectName(RESPONSE_NAMES)) {
                        0  -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                      }
                    }
                    return CreditBalanceQuery.Data.UserViewer.CreditBalance.AvailableCredit.Edge.Node.RemainingAmount.Currency(
                      code = code
                    )
                  }

                  override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: CreditBalanceQuery.Data.UserViewer.CreditBalance.AvailableCredit.Edge.Node.RemainingAmount.Currency,
                  ) {
                    // Writes code even when it is null, so the key is always present in the
                    // output.
                    writer.name("code")
                    NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
                  }

                  private val RESPONSE_NAMES: List<String> = listOf(
                    "code",
                  )
                }
              }
            }
          }
        }
      }
    }

    /**
     * Fallback for any viewer typename other than "User", keeping only __typename.
     */
    object OtherViewer {
      fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        __typename: String,
      ): CreditBalanceQuery.Data.OtherViewer {
        // Same overwrite rule as in UserViewer: a repeated __typename replaces the value passed
        // in.
        var __typename: String = __typename

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // Any other field of such a viewer has no index here and is not stored.
            0  -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return CreditBalanceQuery.Data.OtherViewer(
          __typename = __typename
        )
      }

      /**
       * Writing an OtherViewer produces an object that contains __typename only.
       */
      fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreditBalanceQuery.Data.OtherViewer) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      }

      /**
       * Only __typename is listed, so creditBalance is never read for a viewer that is not a User.
       */
      private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      )
    }
  }
}
