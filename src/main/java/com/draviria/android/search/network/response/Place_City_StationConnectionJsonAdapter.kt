/*
 * Converts a station connection object with a single "edges" array to and from
 * Place.City.StationConnection. Moshi builds a list delegate for List<Place.City.StationEdge>, and
 * that delegate reads each element through the edge type's adapter. Any other key in the object is
 * skipped.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class `Place_City_StationConnectionJsonAdapter`(moshi: Moshi) : JsonAdapter<Place.City.StationConnection>()
        {
    private val options: JsonReader.Options = JsonReader.Options.of("edges")

    /**
     * Types.newParameterizedType keeps the element type, so each entry is decoded as a StationEdge
     * and not as a raw map.
     */
    private val listOfStationEdgeAdapter: JsonAdapter<List<Place.City.StationEdge>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Place.City.StationEdge::class.java),
            emptySet(), "edges")

    public override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("Place.City.StationConnection").append(')')
    }

    public override fun fromJson(reader: JsonReader): Place.City.StationConnection {
        var edges: List<Place.City.StationEdge>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null array fails here, while a missing key fails later when the object is
                // built. An empty array is accepted and gives an empty list.
                0 -> edges =
                        listOfStationEdgeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("edges",
                                "edges", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Place.City.StationConnection(
                edges = edges ?: throw Util.missingProperty("edges", "edges", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: Place.City.StationConnection?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("edges")
        listOfStationEdgeAdapter.toJson(writer, value.edges)
        writer.endObject()
    }
}
