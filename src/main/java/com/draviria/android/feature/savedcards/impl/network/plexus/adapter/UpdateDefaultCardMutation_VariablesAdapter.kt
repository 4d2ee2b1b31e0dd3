/*
 * Serializes the default-card mutation's single variable. toJson writes the cardId key, then its
 * string value through StringAdapter. It starts no object of its own, so the caller writes the
 * surrounding braces. It can't read the variables back.
 */
package com.draviria.android.feature.savedcards.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.savedcards.impl.network.plexus.UpdateDefaultCardMutation

/**
 * Writes the mutation's variables ({"cardId": id}); it never reads them.
 */
object UpdateDefaultCardMutation_VariablesAdapter : Adapter<UpdateDefaultCardMutation> {
    /**
     * Reading variables is not supported: every call throws IllegalStateException through error().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateDefaultCardMutation =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateDefaultCardMutation) {
        writer.name("cardId")
        StringAdapter.toJson(writer, customScalarAdapters, value.cardId)
    }
}
