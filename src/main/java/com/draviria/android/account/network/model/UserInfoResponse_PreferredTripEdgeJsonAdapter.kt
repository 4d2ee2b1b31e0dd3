/*
 * Converts UserInfoResponse.PreferredTripEdge to and from a JSON object with one known key,
 * "node", whose value is passed to the PreferredTrip adapter that Moshi supplies. It mirrors the
 * region edge adapter, so both edge lists in the user response are read the same way.
 */
package com.draviria.android.account.network.model

import com.draviria.android.account.network.model.UserInfoResponse.PreferredTrip
import com.draviria.android.account.network.model.UserInfoResponse.PreferredTripEdge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserInfoResponse_PreferredTripEdgeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreferredTripEdge>() {
    private val options: JsonReader.Options = JsonReader.Options.of("node")

    private val nullablePreferredTripAdapter: JsonAdapter<PreferredTrip?> = moshi.adapter<PreferredTrip?>(
            PreferredTrip::class.java, emptySet(), "node")

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("UserInfoResponse.PreferredTripEdge").append(')')
    }

    override fun fromJson(reader: JsonReader): PreferredTripEdge {
        var node: PreferredTrip? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "node" is missing, the edge is still built with a null node. A second "node"
                // key replaces the first.
                0 -> node = nullablePreferredTripAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PreferredTripEdge(
            node = node
        )
    }

    override fun toJson(writer: JsonWriter, value: PreferredTripEdge?) {
        if (value == null) {
            // Writing a null edge throws. Wrapping this adapter with nullSafe() makes it write
            // JSON null instead, as the message says.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("node")
        nullablePreferredTripAdapter.toJson(writer, value.node)
        writer.endObject()
    }
}
