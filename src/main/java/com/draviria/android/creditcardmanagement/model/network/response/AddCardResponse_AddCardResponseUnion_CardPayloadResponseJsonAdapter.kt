/*
 * Reads and writes the CardPayloadResponse case as an object holding __typename and an optional
 * cardEdge. Keys may come in any order; unknown ones are skipped with their values. Only
 * __typename is required, and that is checked after endObject. A present cardEdge is handed to the
 * CardEdge adapter, which in turn requires its node. Writing emits both keys in a fixed order.
 */
package com.draviria.android.creditcardmanagement.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class
        AddCardResponse_AddCardResponseUnion_CardPayloadResponseJsonAdapter(moshi: Moshi) :

        JsonAdapter<AddCardResponse.AddCardResponseUnion.CardPayloadResponse>() {
    public override fun fromJson(reader: JsonReader):
            AddCardResponse.AddCardResponseUnion.CardPayloadResponse {
        var __typename: String? = null
        var cardEdge: AddCardResponse.CardEdge? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Null and absent __typename fail differently: null throws unexpectedNull here,
                // and absence throws missingProperty when the object is built.
                0 -> __typename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("__typename",
                        "__typename", reader)
                // A JSON null or an absent cardEdge leaves the field null without error, so a
                // success case can arrive with no card.
                1 -> cardEdge = nullableCardEdgeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"__typename":"CardPayloadResponse","cardEdge":null} builds a response with a
        // null cardEdge, while {"cardEdge":{...}} alone throws for the missing __typename.
        return AddCardResponse.AddCardResponseUnion.CardPayloadResponse(
                __typename = __typename ?: throw Util.missingProperty("__typename", "__typename",
                reader),
                cardEdge = cardEdge
        )
    }

    public override fun toJson(writer: JsonWriter,
            value: AddCardResponse.AddCardResponseUnion.CardPayloadResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("__typename")
        stringAdapter.toJson(writer, value.__typename)
        writer.name("cardEdge")
        // A null cardEdge is written as an explicit JSON null under its key rather than omitted.
        nullableCardEdgeAdapter.toJson(writer, value.cardEdge)
        writer.endObject()
    }

    public override fun toString(): String = buildString(78) {
        append("GeneratedJsonAdapter(").append("AddCardResponse.AddCardResponseUnion.CardPayloadResponse").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("__typename", "cardEdge")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "__typename")
    // The third argument only names the field for error messages; the CardEdge adapter is resolved
    // through the same Moshi instance.
    private val nullableCardEdgeAdapter: JsonAdapter<AddCardResponse.CardEdge?> =
            moshi.adapter(AddCardResponse.CardEdge::class.java, emptySet(), "cardEdge")}
