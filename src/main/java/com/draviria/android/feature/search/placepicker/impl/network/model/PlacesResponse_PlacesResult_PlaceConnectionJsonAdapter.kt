/*
 * Converts PlaceConnection to and from a JSON object whose only field is edges, a list of
 * PlaceEdge read and written by a list adapter obtained from Moshi. Reading gathers every problem
 * as a message in a set and throws them together after the object ends, so both an explicit null
 * and an absent edges key fail. Writing always emits the edges key and refuses a null connection
 * outright.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class PlacesResponse_PlacesResult_PlaceConnectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlacesResponse.PlacesResult.PlaceConnection>() {
    public override fun toString(): String = buildString(62) {
            append("GeneratedJsonAdapter(").append("PlacesResponse.PlacesResult.PlaceConnection").append(')')
    }

    /**
     * selectName returns 0 for the edges key, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("edges")

    private val listOfNullableEAdapter: JsonAdapter<List<PlaceEdge>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PlaceEdge::class.java),
            emptySet(), "edges")

    public override fun fromJson(reader: JsonReader):
            PlacesResponse.PlacesResult.PlaceConnection? {
        var edges: List<PlaceEdge>? = null
        val missingProperty: MutableSet<String> = mutableSetOf()
        // Records that edges was present but null, so the missing-property message is not added
        // for the same key.
        var hasNull0: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    edges = listOfNullableEAdapter.fromJson(reader)
                    if (edges == null) {
                        missingProperty.add(Util.unexpectedNull("edges", "edges", reader).message!!)
                        hasNull0 = true
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} leaves edges null with hasNull0 false and so adds a missing-property error,
        // while {"edges":null} has already recorded the unexpected-null message.
        if ((edges == null && !hasNull0)) {
            missingProperty += Util.missingProperty("edges", "edges", reader).message!!
        }
        if (missingProperty.size > 0) {
            throw JsonDataException(missingProperty.joinToString(separator = "\n"))
        }
        return PlacesResponse.PlacesResult.PlaceConnection(
            edges = edges!!
        )
    }

    public override fun toJson(writer: JsonWriter,
            value_: PlacesResponse.PlacesResult.PlaceConnection?) {
        // Null is refused here; callers that need to write null must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("edges")
        listOfNullableEAdapter.toJson(writer, value_.edges)
        writer.endObject()
    }
}
