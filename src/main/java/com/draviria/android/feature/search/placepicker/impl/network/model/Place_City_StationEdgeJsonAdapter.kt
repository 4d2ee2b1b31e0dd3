/*
 * Reads and writes the JSON object for Place.City.StationEdge, which has two optional members,
 * node and sphericalDistance. Each key is matched by its position in options, and its value goes
 * to the nullable adapter for its type, fetched once from the Moshi instance; other keys are
 * skipped. Because both members are nullable, an absent key and a JSON null both leave the member
 * null, so missing or null keys never fail here. toJson writes both keys in a fixed order through
 * the same two adapters.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class Place_City_StationEdgeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Place.City.StationEdge>() {
    /**
     * Position 0 maps to node and 1 to sphericalDistance in the when below, so reordering these
     * names without the branches would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("node", "sphericalDistance")

    private val nullableCityStationAdapter: JsonAdapter<Place.City.CityStation?> =
            moshi.adapter(Place.City.CityStation::class.java, kotlin.collections.emptySet(),
        "node")

    private val nullableSphericalDistanceAdapter: JsonAdapter<DistanceResponse.SphericalDistance?>
            = moshi.adapter(DistanceResponse.SphericalDistance::class.java,
            kotlin.collections.emptySet(), "sphericalDistance")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("Place.City.StationEdge").append(')')
        }

    override fun fromJson(reader: JsonReader): Place.City.StationEdge {
        val errors: Set<String?> = emptySet()
        var node: Place.City.CityStation? = null
        var sphericalDistance: DistanceResponse.SphericalDistance? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> node = nullableCityStationAdapter.fromJson(reader)
                1 -> sphericalDistance = nullableSphericalDistanceAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return Place.City.StationEdge(
                node = node,
                sphericalDistance = sphericalDistance
        )
    }

    override fun toJson(writer: JsonWriter, value_: Place.City.StationEdge?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("node")
        nullableCityStationAdapter.toJson(writer, value_.node)
        writer.name("sphericalDistance")
        nullableSphericalDistanceAdapter.toJson(writer, value_.sphericalDistance)
        writer.endObject()
    }
}
