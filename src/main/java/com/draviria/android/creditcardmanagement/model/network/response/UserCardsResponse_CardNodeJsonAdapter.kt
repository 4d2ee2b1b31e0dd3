/*
 * Maps one element of the "edges" array, an object holding a "node" key, to CardNode, delegating
 * the node's contents to the CardDetails adapter obtained from Moshi. CardNode is constructed
 * directly with no mask, so a missing "node" key and an explicit null both yield a null node, and
 * any other keys are skipped along with their values.
 */
package com.draviria.android.creditcardmanagement.model.network.response

import com.draviria.android.creditcardmanagement.model.network.response.UserCardsResponse.CardNode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserCardsResponse_CardNodeJsonAdapter(moshi: Moshi) : JsonAdapter<CardNode>() {
    private val options = JsonReader.Options.of("node")
    private val nullableCardDetailsAdapter = moshi.adapter<CardDetails>(CardDetails::class.java,
        emptySet(), "node")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("UserCardsResponse.CardNode").append(')')
    }

    override fun fromJson(reader: JsonReader): CardNode {
        var node: CardDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> node = nullableCardDetailsAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return CardNode(node)
    }

    override fun toJson(writer: JsonWriter, value: CardNode?) {
        if (value == null) {
            // Writing a null CardNode throws instead of emitting JSON null; wrap the adapter with
            // nullSafe() when elements may be null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("node")
        nullableCardDetailsAdapter.toJson(writer, value.node)
        writer.endObject()
    }
}
