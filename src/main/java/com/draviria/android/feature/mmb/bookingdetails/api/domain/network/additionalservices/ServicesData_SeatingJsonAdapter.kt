/*
 * Maps ServicesData.Seating to and from a JSON object whose "status" must be present and non-null,
 * while "redirect_url" may be absent or null. Both value adapters come from the Moshi given to the
 * constructor and are reused by every call. Parsing reads the whole object before deciding to
 * fail, so the null and missing checks on status are judged together; writing mirrors the same two
 * keys.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.additionalservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ServicesData_SeatingJsonAdapter(moshi: Moshi) :
        JsonAdapter<ServicesData.Seating>() {
    /**
     * Key order fixes the indices: "status" is 0 and "redirect_url" is 1, and any other key gives
     * -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "redirect_url")

    private val nullableServiceStatusAdapter: JsonAdapter<ServiceStatus> =
            moshi.adapter(ServiceStatus::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "redirectUrl")

    override fun fromJson(reader: JsonReader): ServicesData.Seating {
        var status: ServiceStatus? = null
        var redirectUrl: String? = null
        // Collects messages across the whole object rather than stopping at the first problem.
        var error: Set<String?> = emptySet()

        // Set when an explicit null was already reported, so "missing" is not reported as well
        var statusWasNull: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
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
                // An absent key and an explicit null both leave redirectUrl null, and no error is
                // recorded for it.
                1 -> redirectUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"redirect_url":"x"} never sets status or the flag, so the missing-property
        // message is added here.
        if (status == null && !statusWasNull) {
            error += Util.missingProperty("status", "status", reader).message
        }

        if (error.isNotEmpty()) throw JsonDataException(error.joinToString("\n"))

        // The error check above ensures status is non-null by this point.
        return ServicesData.Seating(
            status = status!!,
            redirectUrl = redirectUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: ServicesData.Seating?) {
        // Only non-null values are accepted; a caller needing nulls wraps this adapter with
        // nullSafe().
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
        append("GeneratedJsonAdapter(").append("ServicesData.Seating").append(')')
    }
}
