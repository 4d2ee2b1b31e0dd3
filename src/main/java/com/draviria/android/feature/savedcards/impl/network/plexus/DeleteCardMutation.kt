/*
 * Describes the GraphQL mutation that deletes a saved card by id, so that Apollo can send it and
 * decode the reply. The query text lives in OPERATION_DOCUMENT, the variables adapter writes
 * cardId, and the response adapter reads the reply into Data. Instances are compared and hashed by
 * cardId alone, so two objects for the same card count as equal.
 */
package com.draviria.android.feature.savedcards.impl.network.plexus

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.savedcards.impl.network.plexus.adapter.DeleteCardMutation_ResponseAdapter
import com.draviria.android.feature.savedcards.impl.network.plexus.adapter.DeleteCardMutation_VariablesAdapter

class DeleteCardMutation(
  val cardId: String
) : Mutation<DeleteCardMutation.Data> {
  override fun id(): String = "0d00576c7bb2f223b0cb18c596ffc3fc35169ecc8315cb2d54c76a2e2322727c"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "DeleteCardMutation"

  /**
   * Writes cardId into the request's variables JSON, matching the ID! variable that the document
   * declares.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    DeleteCardMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<DeleteCardMutation.Data> =
      DeleteCardMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeleteCardMutation) return false
    if (cardId != other.cardId) return false
    return true
  }

  override fun hashCode(): Int {
    return cardId.hashCode()
  }

  override fun toString(): String {
    return "DeleteCardMutation(cardId=$cardId)"
  }

  /**
   * deleteCard and both of its fields are nullable, so a reply without them still decodes and
   * callers must handle a missing result. newDefaultCardId holds the card the server reports as
   * default after the removal.
   */
  data class Data(
    val deleteCard: DeleteCard?
  ) : Mutation.Data {
    data class DeleteCard(
      val newDefaultCardId: String?,
      val removedCardId: String?
    )
  }

  companion object {
    val OPERATION_DOCUMENT: String
      get() =
        "mutation DeleteCardMutation(${'$'}cardId: ID!) { deleteCard(input: { id: ${'$'}cardId } ) { newDefaultCardId removedCardId } }"
  }
}
