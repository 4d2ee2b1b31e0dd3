/*
 * Defines a GraphQL query, with no variables, that asks for the current viewer's credit balance:
 * summed amounts per currency and the individual available credits with their expiry. The client
 * sends the document or id, then decodes the JSON reply through the response adapter into the
 * nested Data classes below. The viewer is modelled as a sealed interface, because only the User
 * fragment selects creditBalance. Every list, edge and field is nullable, so a consumer must
 * handle null at each level.
 */
package com.draviria.android.feature.creditbalance.impl.network.plexus

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.creditbalance.impl.network.plexus.adapter.CreditBalanceQuery_ResponseAdapter
import com.draviria.android.feature.graphql.plexus.network.type.TransactionType
import java.math.BigDecimal
import java.time.OffsetDateTime

@Suppress("warnings")
class CreditBalanceQuery : Query<CreditBalanceQuery.Data> {
  /**
   * With no variables, any two instances describe the same request, so equality and hashCode
   * depend only on the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = "50672f10e9344b1f76b37a677756ada8e356d152430ddf778ac82f2049405f87"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "CreditBalanceQuery"

  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  override fun adapter(): Adapter<Data> = CreditBalanceQuery_ResponseAdapter.Data.obj()

  /**
   * Writes nothing because the operation document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
  }

  companion object {
    /**
     * Types other than User receive only __typename, which is why the viewer splits into two
     * variants.
     */
    val OPERATION_DOCUMENT: String =
        "query CreditBalanceQuery { viewer { __typename ... on User { creditBalance { creditAmounts { edges { node { amount currency { code } } } } availableCredit { edges { node { expiresAt remainingAmount { amount currency { code } } transactionType } } } } } } }"
  }

  data class Data(
    val viewer: Viewer?,
  ) : Query.Data {
    /**
     * Implemented only by UserViewer and OtherViewer below, so a when over Viewer needs just these
     * two branches.
     */
    sealed interface Viewer {
      companion object {
        // Narrows a viewer to the User variant, or null for any other type
        fun Viewer.asUser(): UserViewer? = this as? UserViewer
      }
    }

    data class UserViewer(
      val __typename: String,
      val creditBalance: CreditBalance?,
    ) : Viewer {
      data class CreditBalance(
        val creditAmounts: CreditAmounts?,
        val availableCredit: AvailableCredit?,
      ) {
        /**
         * Edges and their nodes may each be null, so totals must skip null entries instead of
         * failing.
         */
        data class CreditAmounts(
          val edges: List<Edge?>?,
        ) {
          data class Edge(
            val node: Node?,
          ) {
            data class Node(
              val amount: BigDecimal?,
              val currency: Currency?,
            ) {
              data class Currency(
                val code: String?,
              )
            }
          }
        }

        data class AvailableCredit(
          val edges: List<Edge?>?,
        ) {
          data class Edge(
            val node: Node?,
          ) {
            /**
             * One credit grant: the amount still left, when it expires and the transaction type it
             * came from.
             */
            data class Node(
              val expiresAt: OffsetDateTime?,
              val remainingAmount: RemainingAmount?,
              val transactionType: TransactionType?,
            ) {
              data class RemainingAmount(
                val amount: BigDecimal?,
                val currency: Currency?,
              ) {
                data class Currency(
                  val code: String?,
                )
              }
            }
          }
        }
      }
    }

    /**
     * Holds only __typename, since nothing else is selected outside the User fragment.
     */
    data class OtherViewer(
      val __typename: String,
    ) : Viewer
  }
}
