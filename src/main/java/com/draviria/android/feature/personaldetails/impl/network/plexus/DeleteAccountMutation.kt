/*
 * Describes a GraphQL mutation with no variables that deletes the account and reads back the
 * deleted user's ID. Apollo sends it using id(), document() and name(), and parses the reply into
 * Data through the adapter from adapter().
 */
package com.draviria.android.feature.personaldetails.impl.network.plexus

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.personaldetails.impl.network.plexus.adapter.DeleteAccountMutation_ResponseAdapter

class DeleteAccountMutation : Mutation<DeleteAccountMutation.Data> {
  /**
   * With no variables every instance is the same operation, so any two instances are equal and
   * hashCode is fixed per class.
   */
  override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == DeleteAccountMutation::class.java

  override fun hashCode(): Int = DeleteAccountMutation::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  override fun name(): String = OPERATION_NAME

  /**
   * Writes nothing because the operation declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = DeleteAccountMutation_ResponseAdapter.Data.obj()

  /**
   * Both the result field and the ID are nullable, so callers must handle a reply without them.
   */
  data class Data(
    val deleteAccount: DeleteAccount?,
  ) : Mutation.Data {
    data class DeleteAccount(
      val deletedUserID: String?,
    )
  }

  companion object {
    const val OPERATION_ID: String =
        "14d863f6c1e98dddc53a90e9db1c8ce81d018546cc3a23e7c8f73c37ee239623"

    val OPERATION_DOCUMENT: String
      get() = "mutation DeleteAccountMutation { deleteAccount { deletedUserID } }"

    const val OPERATION_NAME: String = "DeleteAccountMutation"

  }
}
