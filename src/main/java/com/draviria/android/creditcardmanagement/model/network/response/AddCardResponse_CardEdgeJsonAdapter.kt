/*
 * Reads and writes CardEdge, a wrapper object whose single required key is node. Reading skips
 * unknown keys and hands node to the adapter Moshi supplies for Node. It then rejects an object
 * where node is null or missing, so a parsed CardEdge always holds a card. Writing emits only the
 * node key.
 */
package com.draviria.android.creditcardmanagement.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AddCardResponse_CardEdgeJsonAdapter(moshi: Moshi) :

        JsonAdapter<AddCardResponse.CardEdge>() {
    public override fun fromJson(reader: JsonReader): AddCardResponse.CardEdge {
        var node: AddCardResponse.Node? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null node fails here at once. The non-null Node adapter is not expected
                // to return null for an object, so the elvis mainly guards the explicit-null case.
                0 -> node = nodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("node",
                        "node", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} or {"other":1} reaches this point with node still null and throws
        // missingProperty.
        return AddCardResponse.CardEdge(
                node = node ?: throw Util.missingProperty("node", "node", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: AddCardResponse.CardEdge?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("node")
        // value.node is non-null by its type, so the non-nullable Node adapter is used directly.
        nodeAdapter.toJson(writer, value.node)
        writer.endObject()
    }

    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AddCardResponse.CardEdge").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("node")
    private val nodeAdapter: JsonAdapter<AddCardResponse.Node> =
            moshi.adapter(AddCardResponse.Node::class.java, emptySet(), "node")}
