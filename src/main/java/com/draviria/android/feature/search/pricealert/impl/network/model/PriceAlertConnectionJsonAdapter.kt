/*
 * Reads and writes a PriceAlertConnection whose only key, "edges", is required and must not be
 * null. fromJson reads the whole object first and records a message if edges is null or missing.
 * After endObject it throws a single JsonDataException with the messages joined by newlines. Only
 * when no message was recorded does it build the connection. toJson writes the list through the
 * same list adapter and rejects a null connection.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PriceAlertConnectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PriceAlertConnection>() {
    private val options: JsonReader.Options = JsonReader.Options.of("edges")

    /**
     * At runtime MutableList::class.java is java.util.List, so the parameterized type asks Moshi
     * for a List of PriceAlertEdge.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<PriceAlertEdge>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                PriceAlertEdge::class.java
            ),
            emptySet(),
            "edges"
        )

    override fun fromJson(reader: JsonReader): PriceAlertConnection {
        // Errors are collected and reported together once the whole object has been read
        var errors: Set<String?> = emptySet()
        var edges: List<PriceAlertEdge>? = null
        // edgesSet records that "edges" was present but null. This stops the missing-property
        // check below from adding a second message for the same key.
        var edgesSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = listOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        // For example, {"edges": null} adds this unexpected-null message, leaves
                        // edges null and sets edgesSet to true. The exception then carries only
                        // this one message.
                        errors = errors + Util.unexpectedNull("edges", "edges", reader).message
                        edgesSet = true
                    } else {
                        edges = result
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {} leaves edges null and edgesSet false, so a missing-property message is
        // added here.
        if (edges == null && !edgesSet) {
            errors = errors + Util.missingProperty("edges", "edges", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // edges!! cannot throw at this point. If edges were still null, one of the two branches
        // above would have added a message, and the throw before this line would already have run.
        return PriceAlertConnection(
            edges = edges!!,
        )
    }

    /**
     * A null PriceAlertConnection throws; wrap the adapter with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value: PriceAlertConnection?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("edges")
        listOfNullableEAdapter.toJson(writer, value.edges)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PriceAlertConnection)"
}
