/*
 * Converts DateRange to and from JSON with Moshi, passing start and end through as optional
 * strings without parsing them. Parsing fills whichever keys appear and skips unknown ones. It
 * never fails for missing or null values, so {"start":"x"} yields DateRange(start = "x", end =
 * null).
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DateRangeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DateRange>() {
    /**
     * Indexes 0 start and 1 end drive the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start", "end")

    /**
     * Serves both fields; "start" only labels the field in Moshi error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "start")

    override fun fromJson(reader: JsonReader): DateRange {
        var start: String? = null
        var end: String? = null
        val errors: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
    // The strings are taken as given; start and end are not compared or checked against each
    // other.
    0 -> start = nullableStringAdapter.fromJson(reader)
    1 -> end = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result: DateRange? = null;
        if (errors.size != 0) throw JsonDataException(errors.joinToString("\n"))
        if(errors.isEmpty()) result = DateRange(
            start = start,
            end = end)
        return result!!
    }

    override fun toJson(writer: JsonWriter, value: DateRange?) {
        // Null input is rejected rather than written as JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        nullableStringAdapter.toJson(writer, value.start)
        writer.name("end")
        nullableStringAdapter.toJson(writer, value.end)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("DateRange").append(')')
        }
}
