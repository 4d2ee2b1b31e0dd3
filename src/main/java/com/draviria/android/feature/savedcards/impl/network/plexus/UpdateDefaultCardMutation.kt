/*
 * Describes the GraphQL mutation that makes one saved card the default, so that Apollo can send it
 * and decode the reply. The document in OPERATION_DOCUMENT takes the card id as its only variable.
 * The variables adapter serializes cardId, and the response adapter builds Data from the reply's
 * defaultCardId. Equality and hash use cardId only, so two instances for the same card are
 * interchangeable.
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
import com.draviria.android.feature.savedcards.impl.network.plexus.adapter.UpdateDefaultCardMutation_ResponseAdapter
import com.draviria.android.feature.savedcards.impl.network.plexus.adapter.UpdateDefaultCardMutation_VariablesAdapter

class UpdateDefaultCardMutation(
  val cardId: String
) : Mutation<UpdateDefaultCardMutation.Data> {
  override fun id(): String = "021b83d6c8ca11c93cc9c8edf4c4d5baa03600b63e4ec60d46962d81b4d2e4ce"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "UpdateDefaultCardMutation"

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    UpdateDefaultCardMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Wraps the response adapter with obj() so that it reads the reply's data object.
   */
  override fun adapter(): Adapter<UpdateDefaultCardMutation.Data> =
      UpdateDefaultCardMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateDefaultCardMutation) return false
    if (cardId != other.cardId) return false
    return true
  }

  override fun hashCode(): Int {
    return cardId.hashCode()
  }

  override fun toString(): String {
    return "UpdateDefaultCardMutation(cardId=$cardId)"
  }

  /**
   * setCardDefault and its defaultCardId may both be null, so a reply without them still decodes;
   * callers should check before using the id.
   */
  data class Data(
    val setCardDefault: SetCardDefault?
  ) : Mutation.Data {
    data class SetCardDefault(
      val defaultCardId: String?
    )
  }

  companion object {
    val OPERATION_DOCUMENT: String
      get() =
        "mutation UpdateDefaultCardMutation(${'$'}cardId: ID!) { setCardDefault(input: { id: ${'$'}cardId } ) { defaultCardId } }"
  }
}
