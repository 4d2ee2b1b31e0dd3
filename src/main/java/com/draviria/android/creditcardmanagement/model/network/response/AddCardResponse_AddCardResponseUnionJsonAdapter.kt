/*
 * Reads and writes the AddCardResponseUnion sealed class by delegating to one adapter built with
 * PolymorphicJsonAdapterFactory. That adapter reads the __typename label to choose a case, then
 * parses the whole object with that case's own adapter. The two labels match the two subclass
 * names.
 */
package com.draviria.android.creditcardmanagement.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

internal class AddCardResponse_AddCardResponseUnionJsonAdapter(moshi: Moshi) :
        JsonAdapter<AddCardResponse.AddCardResponseUnion>() {
    /**
     * withDefaultValue(null) makes an object whose __typename matches neither label read as null
     * instead of failing. The cast only restates the type that create returns.
     */
    @Suppress("UNCHECKED_CAST")
    private val runtimeAdapter:
            JsonAdapter<AddCardResponse.AddCardResponseUnion> =
            PolymorphicJsonAdapterFactory.of(AddCardResponse.AddCardResponseUnion::class.java,
            "__typename")
            .withSubtype(AddCardResponse.AddCardResponseUnion.CardPayloadResponse::class.java,
                    "CardPayloadResponse")
            .withSubtype(AddCardResponse.AddCardResponseUnion.CardPayloadError::class.java,
                    "CardPayloadError")
            .withDefaultValue(null)
            .create(AddCardResponse.AddCardResponseUnion::class.java, setOf(), moshi)
            as JsonAdapter<AddCardResponse.AddCardResponseUnion>
    public override fun fromJson(reader: JsonReader): AddCardResponse.AddCardResponseUnion? =
            runtimeAdapter.fromJson(reader)
    /**
     * Writing goes through the same polymorphic adapter, which picks the label from the runtime
     * class of the value.
     */
    public override fun toJson(writer: JsonWriter, value: AddCardResponse.AddCardResponseUnion?) {
        runtimeAdapter.toJson(writer, value)
    }
}
