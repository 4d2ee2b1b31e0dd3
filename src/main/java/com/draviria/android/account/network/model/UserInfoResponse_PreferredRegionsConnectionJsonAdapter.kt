/*
 * Converts UserInfoResponse.PreferredRegionsConnection to and from a JSON object whose only known
 * key, "edges", holds an array of region edges. Moshi builds a List adapter for the array from the
 * parameterized type, and that adapter passes each element to the PreferredRegionsEdge adapter.
 * Unknown keys are skipped.
 */
package com.draviria.android.account.network.model

import com.draviria.android.account.network.model.UserInfoResponse.PreferredRegionsConnection
import com.draviria.android.account.network.model.UserInfoResponse.PreferredRegionsEdge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class UserInfoResponse_PreferredRegionsConnectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreferredRegionsConnection>() {
    private val options: JsonReader.Options = JsonReader.Options.of("edges")

    /**
     * newParameterizedType supplies the full List<PreferredRegionsEdge> type. List::class.java
     * alone would lose the element type, and Moshi could not choose the edge adapter.
     */
    private val nullableListOfPreferredRegionsEdgeAdapter:
            JsonAdapter<List<PreferredRegionsEdge>?> =
                    moshi.adapter<List<PreferredRegionsEdge>?>(Types.newParameterizedType(List::class.java,
            PreferredRegionsEdge::class.java), emptySet(), "edges")

    override fun toString(): String = buildString(65) {
        append("GeneratedJsonAdapter(").append("UserInfoResponse.PreferredRegionsConnection").append(')')
    }

    override fun fromJson(reader: JsonReader): PreferredRegionsConnection {
        var edges: List<PreferredRegionsEdge>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing "edges" key gives null, while [] gives an empty list, so callers can
                // tell the two apart. An array of two entries gives two edges in JSON order.
                0 -> edges = nullableListOfPreferredRegionsEdgeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PreferredRegionsConnection(
            edges = edges
        )
    }

    override fun toJson(writer: JsonWriter, value: PreferredRegionsConnection?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("edges")
        nullableListOfPreferredRegionsEdgeAdapter.toJson(writer, value.edges)
        writer.endObject()
    }
}
