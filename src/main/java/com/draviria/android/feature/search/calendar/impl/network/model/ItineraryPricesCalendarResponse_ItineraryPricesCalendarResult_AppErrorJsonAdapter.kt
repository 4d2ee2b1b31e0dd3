/*
 * Reads and writes an application error object with optional code and message strings. fromJson
 * walks the object's keys, matches them against a fixed name table and sends both known keys
 * through one shared nullable string adapter. Unknown keys are skipped, and they include the
 * __typename label, which remains in the object passed on by the polymorphic result adapter.
 */
package com.draviria.android.feature.search.calendar.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

class ItineraryPricesCalendarResponse_ItineraryPricesCalendarResult_AppErrorJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult.AppError>() {

    /**
     * Index 0 is code and 1 is message, matching the when branches below; reordering these names
     * would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    /**
     * One adapter serves both fields, since both are String?; the "code" argument only labels
     * error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult.AppError {
        // No property is required, so no missing-property errors are ever collected.
        val errors = emptySet<String>()
        reader.beginObject()
        // Both start null and stay null when their key is missing, so {} parses to AppError(null,
        // null); a repeated key keeps its last value.
        var code: String? = null
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // For {"__typename":"AppError","code":"E1"}, __typename hits this branch and
                    // is dropped, giving AppError("E1", null).
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult.AppError(
            code,
            message
        )
    }

    /**
     * Unlike reading, writing rejects a null error object. Names are always written in the fixed
     * order code then message, and null values go to the string adapter.
     */
    override fun toJson(writer: JsonWriter, value: ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult.AppError?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult.AppError)"
}
