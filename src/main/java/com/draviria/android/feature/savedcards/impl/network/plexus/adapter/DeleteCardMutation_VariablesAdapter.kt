/*
 * Serializes the delete-card mutation's single variable. toJson writes the cardId key and passes
 * the value to StringAdapter without opening an object, so the caller wraps it in the enclosing
 * JSON object. Parsing is not supported.
 */
package com.draviria.android.feature.savedcards.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.savedcards.impl.network.plexus.DeleteCardMutation

/**
 * Writes the mutation's variables ({"cardId": id}); it never reads them.
 */
object DeleteCardMutation_VariablesAdapter : Adapter<DeleteCardMutation> {
    /**
     * Mutation variables are only sent, so this throws IllegalStateException through error()
     * whenever called.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCardMutation =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteCardMutation) {
        writer.name("cardId")
        StringAdapter.toJson(writer, customScalarAdapters, value.cardId)
    }
}
