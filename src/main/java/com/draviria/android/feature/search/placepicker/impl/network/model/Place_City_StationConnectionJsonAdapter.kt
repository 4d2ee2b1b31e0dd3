/*
 * Reads and writes the JSON object for Place.City.StationConnection, whose one member, edges, is a
 * required list of Place.City.StationEdge. fromJson hands the edges value to a list adapter
 * obtained once from the Moshi instance and skips every other key. After endObject, a null or
 * absent edges becomes a JsonDataException. toJson writes the same single key through the same
 * list adapter.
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

class Place_City_StationConnectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Place.City.StationConnection>() {
    /**
     * Index 0 is the branch that reads edges in fromJson, so a key added here needs a matching
     * when branch at its index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("edges")

    private val listOfNullableEAdapter: JsonAdapter<List<Place.City.StationEdge>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            Place.City.StationEdge::class.java), kotlin.collections.emptySet(), "edges")

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("Place.City.StationConnection").append(')')
        }

    override fun fromJson(reader: JsonReader): Place.City.StationConnection {
        // Errors are collected and reported together after the whole object is read.
        var errors: Set<String?> = emptySet()
        var edges: List<Place.City.StationEdge>? = null
        // Separates a present-but-null edges from an absent one, so the check after endObject does
        // not add a second, missing-property message for the same key.
        var edgesWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = listOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("edges", "edges", reader).message
                        edgesWasNull = true
                    } else {
                        edges = result
                    }
                }
            }
        }
        reader.endObject()
        // Example: {} leaves edges null and the flag false, giving one missing-property error;
        // {"edges":null} gives only the unexpected-null error; {"edges":[]} passes with an empty
        // list.
        if (!edgesWasNull && edges == null) {
            errors = errors + Util.missingProperty("edges", "edges", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reached only with no errors, which means edges was set, so the non-null assertion holds.
        return Place.City.StationConnection(
                edges = edges!!
        )
    }

    override fun toJson(writer: JsonWriter, value_: Place.City.StationConnection?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("edges")
        listOfNullableEAdapter.toJson(writer, value_.edges)
        writer.endObject()
    }
}
