/*
 * Reads and writes the app-error variant of a recent-search creation result as a JSON object with
 * the keys "code" and "message". Reading walks the object once and matches each name against a
 * prebuilt options table. It fills two local variables that default to null. Writing emits both
 * keys in a fixed order through one shared nullable string adapter.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecentSearchCreationResult_AppErrorJsonAdapter(moshi: Moshi) : JsonAdapter<RecentSearchCreationResult.AppError>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is "code" and 1 is
     * "message".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): RecentSearchCreationResult.AppError {
        var set = emptySet<Nothing>()
        reader.beginObject()
        var code: String? = null
        var message: String? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values, so
            // {"code":"E1","extra":5} yields AppError(code = "E1", message = null).
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        if (set.size != 0) throw JsonDataException(set.joinToString(separator = "\n"))
        return RecentSearchCreationResult.AppError(
            code = code,
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value: RecentSearchCreationResult.AppError?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecentSearchCreationResult.AppError)"
}
