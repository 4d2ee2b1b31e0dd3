/*
 * Converts between JSON and the response wrapper whose single field, "createRecentSearchReturn",
 * carries a recent-search creation result. fromJson consumes one object, passes only that field's
 * value to the RecentSearchCreationResult adapter obtained from Moshi, and drops anything else.
 * toJson writes the one key back the same way, so both directions share one nested adapter.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecentSearchCreationReturnResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RecentSearchCreationReturnResponse>() {

    /**
     * Only this one name is matched; selectName gives 0 for it and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createRecentSearchReturn")

    private val nullableRecentSearchCreationResultAdapter = moshi.adapter<RecentSearchCreationResult?>(RecentSearchCreationResult::class.java, emptySet(), "createRecentSearchReturn")

    override fun fromJson(reader: JsonReader): RecentSearchCreationReturnResponse {
        var set = emptySet<Nothing>()
        reader.beginObject()
        var createRecentSearchReturn: RecentSearchCreationResult? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    createRecentSearchReturn = nullableRecentSearchCreationResultAdapter.fromJson(reader)
                }
            }
        }
        // endObject must follow the loop so the reader leaves this object and a caller reading
        // further JSON continues from the right place.
        reader.endObject()
        if (set.size != 0) throw JsonDataException(set.joinToString(separator = "\n"))
        return RecentSearchCreationReturnResponse(createRecentSearchReturn = createRecentSearchReturn)
    }

    override fun toJson(writer: JsonWriter, value: RecentSearchCreationReturnResponse?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("createRecentSearchReturn")
        nullableRecentSearchCreationResultAdapter.toJson(writer, value.createRecentSearchReturn)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecentSearchCreationReturnResponse)"
}
