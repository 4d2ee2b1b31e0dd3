/*
 * Converts the error case of the itineraries result to and from a JSON object with two optional
 * string fields, code and message, both handled by one string adapter. Reading never fails on
 * missing or null fields: each one simply stays null, and unrecognised keys are skipped.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NomadItinerariesResponse_ItinerariesResult_AppErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NomadItinerariesResponse.ItinerariesResult.AppError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "code")

    override fun toString(): String =
            "GeneratedJsonAdapter(NomadItinerariesResponse.ItinerariesResult.AppError)"

    override
            fun fromJson(reader: JsonReader): NomadItinerariesResponse.ItinerariesResult.AppError? {
        val errors: Set<String> = emptySet()
        // Both fields start as null, so an empty object {} yields AppError(code = null, message =
        // null).
        var code: String? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order given to options: 0 is code, 1 is message, and -1 is any
            // other key. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        return NomadItinerariesResponse.ItinerariesResult.AppError(
            code = code,
            message = message
        )
    }

    override
            fun toJson(writer: JsonWriter,
            value: NomadItinerariesResponse.ItinerariesResult.AppError?) {
        // Null input throws instead of being written as JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always emitted. A null field is written as JSON null only when the writer
        // serializes nulls; otherwise the name and value pair is dropped.
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
