/*
 * Describes the GraphQL mutation that deletes a billing address by id. It holds the id variable,
 * the operation text and the typed result. Apollo writes the id through the variables adapter and
 * reads the response through the Data adapter into one of three DeleteBillingAddress variants:
 * success with the deleted id, an error with a reason, or any other type. Equality and hashing go
 * by value throughout, so two mutations with the same id are equal.
 */
package com.draviria.android.feature.billingdetails.impl.network.plexus

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.billingdetails.impl.network.plexus.adapter.DeleteBillingDetailsMutation_ResponseAdapter.Data as DeleteBillingDetailsMutationResponseData
import com.draviria.android.feature.billingdetails.impl.network.plexus.adapter.DeleteBillingDetailsMutation_VariablesAdapter
import com.draviria.android.feature.graphql.plexus.network.type.BillingAddressErrorReason

class DeleteBillingDetailsMutation(
  val id: String
) : Mutation<DeleteBillingDetailsMutation.Data> {
  /**
   * A fixed id that names this operation document to Apollo.
   */
  override fun id(): String = "4dce0878db1f84c7d61f70b8e8abdd4dce818db2b91a85a64dee738df8b3796c"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Describes the response root as an object field named data of GraphQL type Mutation.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  override fun name(): String = "DeleteBillingDetailsMutation"

  /**
   * Writes the single id variable as JSON through the variables adapter, passing the custom scalar
   * adapters along.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    DeleteBillingDetailsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads the response as a JSON object.
   */
  override fun adapter(): Adapter<Data> = DeleteBillingDetailsMutationResponseData.obj()

  override fun toString(): String = "DeleteBillingDetailsMutation(id=$id)"

  /**
   * Two mutations are equal when their ids match, and hashCode uses only id so it stays consistent
   * with equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeleteBillingDetailsMutation) return false
    if (id != other.id) return false
    return true
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }

  /**
   * deleteBillingAddress is null when the server returns null for that field.
   */
  class Data(
    val deleteBillingAddress: DeleteBillingAddress?
  ) : Mutation.Data {
    override fun toString(): String = "Data(deleteBillingAddress=$deleteBillingAddress)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (deleteBillingAddress != other.deleteBillingAddress) return false
      return true
    }

    override fun hashCode(): Int {
      // A null field hashes to 0, which keeps it consistent with equals treating two nulls as
      // equal.
      return deleteBillingAddress?.hashCode() ?: 0
    }

    /**
     * A sealed interface, so callers can match exhaustively on the three variants below.
     */
    sealed interface DeleteBillingAddress

    /**
     * Carries the fields selected by the BillingAddressError fragment; reason may itself be null.
     */
    class BillingAddressErrorDeleteBillingAddress(
      val __typename: String,
      val reason: BillingAddressErrorReason?
    ) : DeleteBillingAddress {
      override fun toString(): String =
          "BillingAddressErrorDeleteBillingAddress(__typename=$__typename, reason=$reason)"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillingAddressErrorDeleteBillingAddress) return false
        if (__typename != other.__typename) return false
        if (reason != other.reason) return false
        return true
      }

      override fun hashCode(): Int {
        // Combines the fields with the usual 31 multiplier, and a null reason adds 0.
        var result = __typename.hashCode()
        result = 31 * result + (reason?.hashCode() ?: 0)
        return result
      }
    }

    /**
     * Carries the DeleteBillingAddressResponse fragment. billingAddressId is non-null and names
     * the removed address.
     */
    class DeleteBillingAddressResponseDeleteBillingAddress(
      val __typename: String,
      val billingAddressId: String
    ) : DeleteBillingAddress {
      override fun toString(): String =
          "DeleteBillingAddressResponseDeleteBillingAddress(__typename=$__typename, billingAddressId=$billingAddressId)"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteBillingAddressResponseDeleteBillingAddress) return false
        if (__typename != other.__typename) return false
        if (billingAddressId != other.billingAddressId) return false
        return true
      }

      override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + billingAddressId.hashCode()
        return result
      }
    }

    /**
     * Used for any other __typename, keeping only the type name.
     */
    class OtherDeleteBillingAddress(
      val __typename: String
    ) : DeleteBillingAddress {
      override fun toString(): String =
          "OtherDeleteBillingAddress(__typename=$__typename)"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtherDeleteBillingAddress) return false
        if (__typename != other.__typename) return false
        return true
      }

      override fun hashCode(): Int {
        return __typename.hashCode()
      }
    }
  }

  companion object {
    /**
     * ${'$'} puts a literal dollar sign into the raw string, so $id reaches the server as the
     * GraphQL variable instead of being read as a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() =
          """mutation DeleteBillingDetailsMutation(${'$'}id: ID!) { deleteBillingAddress(input: { id: ${'$'}id } ) { __typename ... on DeleteBillingAddressResponse { billingAddressId } ... on BillingAddressError { reason } } }"""
  }
}
