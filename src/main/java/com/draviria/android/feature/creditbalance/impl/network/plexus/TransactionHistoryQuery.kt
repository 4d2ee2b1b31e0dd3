/*
 * Defines a GraphQL query, with no variables, that fetches the current viewer's credit transaction
 * history and models the response as nested Kotlin data classes. The operation text in the
 * companion object asks for __typename on the viewer and selects creditBalance only through the
 * User inline fragment. UserViewer holds those fields, while OtherViewer carries only __typename.
 * Parsing goes through the response adapter returned by adapter(). Every field below Data is
 * nullable, so callers must handle absence at each level, from viewer down to currency code.
 */
package com.draviria.android.feature.creditbalance.impl.network.plexus

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.creditbalance.impl.network.plexus.adapter.TransactionHistoryQuery_ResponseAdapter
import com.draviria.android.feature.graphql.plexus.network.type.TransactionType
import java.math.BigDecimal
import java.time.OffsetDateTime

class TransactionHistoryQuery : Query<TransactionHistoryQuery.Data> {
  /**
   * Equality depends on the class alone: with no variables, any two instances describe the same
   * request, so all are equal and share the class hash below.
   */
  override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == TransactionHistoryQuery::class.java

  override fun hashCode(): Int = TransactionHistoryQuery::class.hashCode()

  data class Data(
    val viewer: Viewer?
  ) : Query.Data {
    interface Viewer {
      companion object {
        /**
         * Safe cast, so this yields null for OtherViewer or any other Viewer rather than throwing.
         */
        fun Viewer.asUser(): UserViewer? = this as? UserViewer
      }
    }

    data class OtherViewer(
      val __typename: String
    ) : Viewer

    data class UserViewer(
      val __typename: String,
      val creditBalance: CreditBalance?
    ) : Viewer {
      data class CreditBalance(
        val creditHistory: CreditHistory?
      ) {
        data class CreditHistory(
          val edges: List<Edge?>?
        ) {
          /**
           * Both the edges list and each element in it may be null, so iteration needs a check at
           * both levels.
           */
          data class Edge(
            val node: Node?
          ) {
            data class Node(
              val bookingId: Int?,
              val createdAt: OffsetDateTime?,
              val transactionType: TransactionType?,
              val value: Value?
            ) {
              data class Value(
                val amount: BigDecimal?,
                val currency: Currency?
              ) {
                data class Currency(
                  val code: String?
                )
              }
            }
          }
        }
      }
    }
  }
  
  override fun id(): String  = "841bb8a7a4468b6ebc4292b904c98ad245fe9999f143729ed6df2df38fa42972"
  
  override fun document(): String  = OPERATION_DOCUMENT
  
  override fun name(): String  = "TransactionHistoryQuery"

  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  
  override fun adapter(): Adapter<Data>  = TransactionHistoryQuery_ResponseAdapter.Data.obj()
  
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    // This operation does not have any variables
  }

  @Suppress("MayBeConstant", "unused")
  companion object {
    /**
     * The selection set here matches the Data class tree field for field, so a change to one needs
     * the same change in the other.
     */
    val OPERATION_DOCUMENT: String
      get() = "query TransactionHistoryQuery { viewer { __typename ... on User { creditBalance { creditHistory { edges { node { bookingId createdAt transactionType value { amount currency { code } } } } } } } } }"
  }
}
