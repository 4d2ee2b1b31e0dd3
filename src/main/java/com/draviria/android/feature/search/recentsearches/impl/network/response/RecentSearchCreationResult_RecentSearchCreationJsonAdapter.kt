/*
 * Reads and writes the success variant of a recent-search creation result, a JSON object that
 * holds only the optional "created" flag. fromJson scans the object once and keeps the "created"
 * value while discarding every other key, then builds the data class. toJson writes that single
 * key back.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecentSearchCreationResult_RecentSearchCreationJsonAdapter(moshi: Moshi) : JsonAdapter<RecentSearchCreationResult.RecentSearchCreation>() {

    private val options: JsonReader.Options = JsonReader.Options.of("created")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null is kept as a Kotlin null instead
     * of failing as a primitive.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "created")

    override fun fromJson(reader: JsonReader): RecentSearchCreationResult.RecentSearchCreation {
        var set = emptySet<Nothing>()
        reader.beginObject()
        var created: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Each match assigns the value, so a later "created" key replaces an earlier
                    // one: {"created":true,"created":false} yields created = false.
                    created = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        if (set.size != 0) throw JsonDataException(set.joinToString(separator = "\n"))
        return RecentSearchCreationResult.RecentSearchCreation(created = created)
    }

    override fun toJson(writer: JsonWriter, value: RecentSearchCreationResult.RecentSearchCreation?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("created")
        nullableBooleanAdapter.toJson(writer, value.created)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecentSearchCreationResult.RecentSearchCreation)"
}
