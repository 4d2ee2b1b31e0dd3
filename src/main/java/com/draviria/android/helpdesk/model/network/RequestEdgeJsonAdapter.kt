/*
 * Reads and writes the single node field of a RequestEdge. It passes the nested object to the
 * MessageRequest adapter obtained from Moshi, so parsing an edge runs that adapter's key loop on
 * the inner object.
 */
package com.draviria.android.helpdesk.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RequestEdgeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RequestEdge>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "node",
    )

    private val nullableMessageRequestAdapter: JsonAdapter<MessageRequest?> =
        moshi.adapter(MessageRequest::class.java, emptySet(), "node")

    /**
     * Capacity 33 is 21 for the prefix, 11 for RequestEdge and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("RequestEdge").append(')')
    }

    override fun fromJson(reader: JsonReader): RequestEdge {
        var node: MessageRequest? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> node = nullableMessageRequestAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When node is missing or null, the edge is still built and holds null. Any other key was
        // skipped above.
        return RequestEdge(
            node = node,
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestEdge?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("node")
        nullableMessageRequestAdapter.toJson(writer, value.node)
        writer.endObject()
    }
}
