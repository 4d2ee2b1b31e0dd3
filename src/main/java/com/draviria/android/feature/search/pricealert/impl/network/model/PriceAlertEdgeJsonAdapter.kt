/*
 * Converts a PriceAlertEdge to and from a JSON object whose only recognised key is "node", passing
 * the nested object to a PriceAlert adapter obtained from Moshi. fromJson skips any other key. A
 * missing or null node produces an edge whose node is null. toJson writes the node key and rejects
 * a null edge.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PriceAlertEdgeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PriceAlertEdge>() {
    private val options: JsonReader.Options = JsonReader.Options.of("node")

    private val nullablePriceAlertAdapter: JsonAdapter<PriceAlert?> =
        moshi.adapter(PriceAlert::class.java, emptySet(), "node")

    override fun fromJson(reader: JsonReader): PriceAlertEdge {
        val errors: Set<String?> = emptySet()
        var node: PriceAlert? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If node appears more than once, the last value read is kept.
                0 -> node = nullablePriceAlertAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return PriceAlertEdge(
            node = node,
        )
    }

    /**
     * Writing a null PriceAlertEdge throws; callers that need null output must wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PriceAlertEdge?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("node")
        nullablePriceAlertAdapter.toJson(writer, value.node)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PriceAlertEdge)"
}
