/*
 * Turns a JSON object with a required "node" and optional "distance", "rank" and "isAmbiguous"
 * into a PlaceEdge, and writes one back. fromJson walks the keys in any order and hands each value
 * to a delegate adapter taken from the Moshi instance. Problems with the required node are
 * recorded instead of thrown, and once the object is closed they are thrown together as one
 * JsonDataException. toJson writes the four fields in a fixed order through the same delegates.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PlaceEdgeJsonAdapter(
    moshi: Moshi
): JsonAdapter<PlaceEdge>() {
    /**
     * The index selectName returns for a name is its position in this list, so it picks the
     * matching branch (0 to 3) in fromJson, and both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "node", "distance", "rank", "isAmbiguous"
    )

    private val placeAdapter: JsonAdapter<Place> = moshi.adapter(
        Place::class.java,
        emptySet(), "node"
    )

    private val distanceAdapter: JsonAdapter<DistanceResponse> =
        moshi.adapter(DistanceResponse::class.java, emptySet(), "distance")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "rank")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAmbiguous")

    override fun fromJson(reader: JsonReader): PlaceEdge? {
        // All problems are collected and reported together after the object is read
        var errors: Set<String?> = emptySet()
        var result: Place? = null
        // Separates a "node" sent as null from one never sent, so the later missing check adds no
        // second message: {"node": null} yields only the unexpected-null message, while {} yields
        // only the missing-property one.
        var resultWasNull = false
        var distanceResult: DistanceResponse? = null
        var rankResult: Int? = null
        var isAmbiguousResult: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val node = placeAdapter.fromJson(reader)
                    if (node == null) {
                        errors = errors + Util.unexpectedNull("node", "node", reader).message
                        resultWasNull = true
                    } else {
                        result = node
                    }
                }
                // The three optional fields keep whatever their adapters return, null included,
                // and a repeated key overwrites the earlier value.
                1 -> distanceResult = distanceAdapter.fromJson(reader)
                2 -> rankResult = intAdapter.fromJson(reader)
                3 -> isAmbiguousResult = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (result == null && !resultWasNull) {
            errors = errors + Util.missingProperty("node", "node", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // errors is empty here only if node was read as non-null, so result is set when the !!
        // runs.
        return PlaceEdge(result!!, distanceResult, rankResult, isAmbiguousResult)
    }

    override fun toJson(JsonWriter: JsonWriter, value: PlaceEdge?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        JsonWriter.beginObject()
        JsonWriter.name("node")
        placeAdapter.toJson(JsonWriter, value.node)
        JsonWriter.name("distance")
        distanceAdapter.toJson(JsonWriter, value.distance)
        JsonWriter.name("rank")
        intAdapter.toJson(JsonWriter, value.rank)
        JsonWriter.name("isAmbiguous")
        booleanAdapter.toJson(JsonWriter, value.isAmbiguous)
        JsonWriter.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PlaceEdge)"
    }
}
