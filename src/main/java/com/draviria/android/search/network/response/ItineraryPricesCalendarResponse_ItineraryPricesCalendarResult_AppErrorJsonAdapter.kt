/*
 * Decodes and encodes the AppError variant as a JSON object with optional string fields code and
 * message. Names are matched against a two-entry options table. Unknown keys, including the
 * "__typename" the polymorphic adapter reads first, are skipped with their values. One nullable
 * String adapter serves both fields, so missing or null fields become null properties.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ItineraryPricesCalendarResponse_ItineraryPricesCalendarResult_AppErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult.AppError>() {

    private val options = JsonReader.Options.of("code", "message")

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "code"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult.AppError)"

    override fun fromJson(reader: JsonReader): ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult.AppError {
        // Both fields start null. For {"__typename": "AppError", "message": "x"}, the label is
        // skipped and the result is AppError(code = null, message = "x").
        var code: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult.AppError(code, message)
    }

    /**
     * A null AppError throws. A non-null one always writes both keys, in code then message order,
     * using JSON null for absent values.
     */
    override fun toJson(writer: JsonWriter, value: ItineraryPricesCalendarResponse.ItineraryPricesCalendarResult.AppError?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
