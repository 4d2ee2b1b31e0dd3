/*
 * Maps one JSON edge of a station list to Place.City.StationEdge. The "node" object is read by the
 * city station adapter and "sphericalDistance" by the distance adapter, and both are looked up
 * from Moshi when this adapter is built. Neither field is required, so an empty object {} gives an
 * edge with both values null and never throws for absent keys.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class `Place_City_StationEdgeJsonAdapter`(moshi: Moshi) : JsonAdapter<Place.City.StationEdge>()
        {
    private val options: JsonReader.Options = JsonReader.Options.of("node", "sphericalDistance")

    private val nullableCityStationAdapter: JsonAdapter<Place.City.CityStation?> =
            moshi.adapter(Place.City.CityStation::class.java, emptySet(), "node")

    private val nullableSphericalDistanceAdapter: JsonAdapter<Distance.SphericalDistance?> =
            moshi.adapter(Distance.SphericalDistance::class.java, emptySet(), "sphericalDistance")

    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("Place.City.StationEdge").append(')')
    }

    public override fun fromJson(reader: JsonReader): Place.City.StationEdge {
        var node: Place.City.CityStation? = null
        var sphericalDistance: Distance.SphericalDistance? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A nested station that lacks a required field still throws from its own adapter.
                // Only a JSON null or an absent node becomes null here.
                0 -> node = nullableCityStationAdapter.fromJson(reader)
                1 -> sphericalDistance = nullableSphericalDistanceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Place.City.StationEdge(
                node = node,
                sphericalDistance = sphericalDistance
        )
    }

    /**
     * Only the edge itself must be non-null; its node and its distance may each be null.
     */
    public override fun toJson(writer: JsonWriter, value: Place.City.StationEdge?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("node")
        nullableCityStationAdapter.toJson(writer, value.node)
        writer.name("sphericalDistance")
        nullableSphericalDistanceAdapter.toJson(writer, value.sphericalDistance)
        writer.endObject()
    }
}
