/*
 * Converts UserInfoResponse.PreferredRegionsEdge, one element of a connection's edges array, to
 * and from a JSON object with one known key, "node". The node value goes to the PreferredRegion
 * adapter, so reading {"node":{"name":"X"}} yields an edge whose node has name "X".
 */
package com.draviria.android.account.network.model

import com.draviria.android.account.network.model.UserInfoResponse.PreferredRegion
import com.draviria.android.account.network.model.UserInfoResponse.PreferredRegionsEdge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserInfoResponse_PreferredRegionsEdgeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreferredRegionsEdge>() {
    private val options: JsonReader.Options = JsonReader.Options.of("node")

    private val nullablePreferredRegionAdapter: JsonAdapter<PreferredRegion?> = moshi.adapter<PreferredRegion?>(
            PreferredRegion::class.java, emptySet(), "node")

    /**
     * Capacity 59 equals 21 prefix characters, 37 for "UserInfoResponse.PreferredRegionsEdge" and
     * 1 for the parenthesis.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("UserInfoResponse.PreferredRegionsEdge").append(')')
    }

    override fun fromJson(reader: JsonReader): PreferredRegionsEdge {
        var node: PreferredRegion? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> node = nullablePreferredRegionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Without skipValue, the value of an unknown key would be read where the next
                    // name is expected, and the object would fail to parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PreferredRegionsEdge(
            node = node
        )
    }

    override fun toJson(writer: JsonWriter, value: PreferredRegionsEdge?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("node")
        nullablePreferredRegionAdapter.toJson(writer, value.node)
        writer.endObject()
    }
}
