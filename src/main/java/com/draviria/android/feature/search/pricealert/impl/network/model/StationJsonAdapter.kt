/*
 * Reads and writes a Station as a JSON object keyed city, country and code, using Location and
 * String adapters from the given Moshi. Station has no defaults, so no presence mask is kept, and
 * every absent key reads as null.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StationJsonAdapter(moshi: Moshi) : JsonAdapter<Station>() {
    private val options: JsonReader.Options = JsonReader.Options.of("city", "country", "code")

    /**
     * Shared by both the city and country values.
     */
    private val nullableLocationAdapter: JsonAdapter<Location?> = moshi.adapter(
        Location::class.java,
        emptySet(), "city"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "code"
    )

    override fun fromJson(reader: JsonReader): Station {
        var city: Location? = null
        var country: Location? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the object overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> {
                    city = nullableLocationAdapter.fromJson(reader)
                }
                1 -> {
                    country = nullableLocationAdapter.fromJson(reader)
                }
                2 -> {
                    code = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included, so extra fields do not fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Station(
            city = city,
            country = country,
            code = code,
        )
    }

    override fun toJson(writer: JsonWriter, value: Station?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written in fixed order, including null values.
        writer.beginObject()
        writer.name("city")
        nullableLocationAdapter.toJson(writer, value.city)
        writer.name("country")
        nullableLocationAdapter.toJson(writer, value.country)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    /**
     * 28 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Station").append(')') }
}
