/*
 * Turns a JSON object into ServicesData.SpecialAssistance and back, with "status" required and
 * "redirect_url" optional. The constructor takes a ServiceStatus adapter and a String adapter from
 * the given Moshi, and fromJson and toJson pass each field's value to them. Reading consumes the
 * whole object, since endObject runs before any error is thrown, and status faults are reported
 * together as one JsonDataException.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.additionalservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ServicesData_SpecialAssistanceJsonAdapter(moshi: Moshi) :
        JsonAdapter<ServicesData.SpecialAssistance>() {
    /**
     * Names are matched by position: index 0 is "status", index 1 is "redirect_url", and -1 means
     * an unlisted key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "redirect_url")

    private val nullableServiceStatusAdapter: JsonAdapter<ServiceStatus> =
            moshi.adapter(
                    ServiceStatus::class.java, emptySet(),
                    "status"
            )

    private val nullableStringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "redirectUrl")

    override fun fromJson(reader: JsonReader): ServicesData.SpecialAssistance {
        var status: ServiceStatus? = null
        var redirectUrl: String? = null
        var error: Set<String?> = emptySet()

        // Set when an explicit null was already reported, so "missing" is not reported as well
        var statusWasNull: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Each pass consumes exactly one name and value pair, so the loop stops at the closing
            // brace.
            when (reader.selectName(options)) {
                0 -> {
                    val parsedValue = nullableServiceStatusAdapter.fromJson(reader)
                    if (parsedValue == null) {
                        error += Util.unexpectedNull("status", "status", reader).message
                        statusWasNull = true
                    } else {
                        status = parsedValue
                    }
                }
                1 -> redirectUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before validation, so the reader has already moved past it when an
        // exception is thrown.
        reader.endObject()

        if (status == null && !statusWasNull) {
            error += Util.missingProperty("status", "status", reader).message
        }

        // Example: {"status":null} adds only the unexpected-null message, because the flag
        // suppresses the missing one, and that single line becomes the exception text.
        if (error.isNotEmpty()) throw JsonDataException(error.joinToString("\n"))

        return ServicesData.SpecialAssistance(
            status = status!!,
            redirectUrl = redirectUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: ServicesData.SpecialAssistance?) {
        // Writing a null value is refused outright instead of emitting JSON null.
        if (value == null) throw KotlinNullPointerException(
            "value was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("status")
        nullableServiceStatusAdapter.toJson(writer, value.status)
        writer.name("redirect_url")
        nullableStringAdapter.toJson(writer, value.redirectUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        // Identifies which ServicesData variant this adapter handles when the adapter is printed.
        append("GeneratedJsonAdapter(").append("ServicesData.SpecialAssistance").append(')')
    }
}
