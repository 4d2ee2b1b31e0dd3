/*
 * Maps DateRange to and from a JSON object with optional start and end keys. Unknown keys are
 * skipped, and a key that does not appear leaves its side null. For example, {"end":"x"} gives
 * DateRange(null, "x"). toJson writes start and then end each time.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

internal class DateRangeJsonAdapter(moshi: Moshi) : JsonAdapter<DateRange>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "start",
        "end"
    )

    /**
     * A single nullable String adapter, requested under the start name, serves both keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "start")

    override fun fromJson(reader: JsonReader): DateRange? {
        var _reader: JsonReader = reader
        var result: DateRange? = null
        val errors: Set<String?> = emptySet()

        var start: String? = null
        var end: String? = null

        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> start = nullableStringAdapter.fromJson(_reader)
                1 -> end = nullableStringAdapter.fromJson(_reader)
                -1 -> {
                    // The name and the value are both consumed, so the reader stays in step for
                    // the next key.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // For a repeated key, the last value read is the one passed here.
        result = DateRange(start, end)
        return result
    }

    /**
     * A null object throws instead of being written as JSON null. Wrap the adapter with nullSafe
     * to allow null.
     */
    override fun toJson(writer: JsonWriter, value: DateRange?) {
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

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "DateRange" + ")"
    }
}
