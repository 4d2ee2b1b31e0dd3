/*
 * Converts the JSON response of the delete-card mutation to and from DeleteCardMutation.Data. The
 * outer Data adapter handles the single deleteCard field and hands its object to the private
 * DeleteCard adapter. That adapter is wrapped by obj(), which supplies the surrounding braces, and
 * by nullable(), so a JSON null gives a null deleteCard. Both adapters write the same field names
 * they read, in the order of their RESPONSE_NAMES lists.
 */
package com.draviria.android.feature.savedcards.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.savedcards.impl.network.plexus.DeleteCardMutation

@Suppress("unchecked_cast", "UNUSED_VARIABLE")
object DeleteCardMutation_ResponseAdapter {
  object Data : Adapter<DeleteCardMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("deleteCard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCardMutation.Data {
      var deleteCard: DeleteCardMutation.Data.DeleteCard? = null

      while (true) {
        // selectName returns the index of the next field in RESPONSE_NAMES and -1 once the object
        // has no more fields, which ends the loop. A field that never appears keeps its null
        // default, and reordering RESPONSE_NAMES would require renumbering the branches.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> deleteCard = DeleteCard.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DeleteCardMutation.Data(
        deleteCard = deleteCard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteCardMutation.Data
    ) {
      // Writes only the name/value pair, because the enclosing object braces come from the obj()
      // wrapper that the caller applies.
      writer.name("deleteCard")
      DeleteCard.obj().nullable().toJson(writer, customScalarAdapters, value.deleteCard)
    }

    private object DeleteCard : Adapter<DeleteCardMutation.Data.DeleteCard> {
      private val RESPONSE_NAMES: List<String> = listOf("newDefaultCardId", "removedCardId")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCardMutation.Data.DeleteCard {
        var newDefaultCardId: String? = null
        var removedCardId: String? = null

        // Example: {"removedCardId":"c1","newDefaultCardId":null} hits index 1 and then index 0,
        // giving DeleteCard(newDefaultCardId = null, removedCardId = "c1"). The order of fields in
        // the JSON does not affect the result.
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> newDefaultCardId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            1 -> removedCardId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return DeleteCardMutation.Data.DeleteCard(
          newDefaultCardId = newDefaultCardId,
          removedCardId = removedCardId
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DeleteCardMutation.Data.DeleteCard
      ) {
        writer.name("newDefaultCardId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.newDefaultCardId)

        writer.name("removedCardId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.removedCardId)
      }
    }
  }
}
