/*
 * Reads and writes the followers connection by hand through Moshi's streaming API. Reading pulls
 * the whole value into maps and lists first, then picks out edges, nodes, ids and full names.
 * Writing emits the same nesting from the data classes.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads {"edges": [{"node": {"id": ..., "name": {"full": ...}}}]}; a missing edge list reads as
 * empty, a node without an id or full name is an error.
 */
class FollowersResponseJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<FollowersResponse>() {

    override fun toString(): String = "GeneratedJsonAdapter(FollowersResponse)"

    override fun fromJson(reader: JsonReader): FollowersResponse {
        // readJsonValue consumes the whole value at once, so every error below reports the
        // reader's path after that value, not the failing edge.
        val value = reader.readJsonValue() as? Map<*, *> ?: throw JsonDataException("followers is not an object at ${reader.path}")
        // A missing or non-list edges value yields an empty list. An edge that is not an object,
        // or that has no object node, throws.
        val edges = (value["edges"] as? List<*>).orEmpty().map { edge ->
            val node = (edge as? Map<*, *>)?.get("node") as? Map<*, *> ?: throw JsonDataException("edge without node at ${reader.path}")
            val id = node["id"] as? String ?: throw JsonDataException("node without id at ${reader.path}")
            // A name that is not an object, or whose full is missing or not a string, throws just
            // like a missing id.
            val full = (node["name"] as? Map<*, *>)?.get("full") as? String ?: throw JsonDataException("node without name at ${reader.path}")
            FollowersResponse.Edge(FollowersResponse.Node(id, FollowersResponse.Name(full)))
        }
        return FollowersResponse(edges)
    }

    override fun toJson(writer: JsonWriter, value: FollowersResponse?) {
        // A null value is refused here rather than written.
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject().name("edges").beginArray()
        value.edges.forEach { edge ->
            writer.beginObject().name("node").beginObject()
                .name("id").value(edge.node.id)
                .name("name").beginObject().name("full").value(edge.node.name.full).endObject()
                .endObject().endObject()
        }
        writer.endArray().endObject()
    }
}
