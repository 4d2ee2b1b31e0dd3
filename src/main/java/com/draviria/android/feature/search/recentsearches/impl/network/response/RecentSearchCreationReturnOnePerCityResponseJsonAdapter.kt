/*
 * Reads and writes the response wrapper whose only field, "createRecentSearchReturnOnePerCity",
 * holds a recent-search creation result. The outer object is scanned here. The nested value is
 * handed whole to the adapter Moshi supplies for RecentSearchCreationResult, so that adapter
 * decides which variant is produced, not this class.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecentSearchCreationReturnOnePerCityResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RecentSearchCreationReturnOnePerCityResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("createRecentSearchReturnOnePerCity")

    /**
     * Resolved once at construction and shared by fromJson and toJson.
     */
    private val nullableRecentSearchCreationResultAdapter = moshi.adapter<RecentSearchCreationResult?>(RecentSearchCreationResult::class.java, emptySet(), "createRecentSearchReturnOnePerCity")

    override fun fromJson(reader: JsonReader): RecentSearchCreationReturnOnePerCityResponse {
        var set = emptySet<Nothing>()
        reader.beginObject()
        var createRecentSearchReturnOnePerCity: RecentSearchCreationResult? = null
        while (reader.hasNext()) {
            // Any other key is skipped together with its whole value, nested objects included.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    createRecentSearchReturnOnePerCity = nullableRecentSearchCreationResultAdapter.fromJson(reader)
                }
            }
        }
        // A missing field is not an error: when no key matches, the result is built with
        // createRecentSearchReturnOnePerCity = null.
        reader.endObject()
        if (set.size != 0) throw JsonDataException(set.joinToString(separator = "\n"))
        return RecentSearchCreationReturnOnePerCityResponse(createRecentSearchReturnOnePerCity = createRecentSearchReturnOnePerCity)
    }

    override fun toJson(writer: JsonWriter, value: RecentSearchCreationReturnOnePerCityResponse?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("createRecentSearchReturnOnePerCity")
        nullableRecentSearchCreationResultAdapter.toJson(writer, value.createRecentSearchReturnOnePerCity)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecentSearchCreationReturnOnePerCityResponse)"
}
