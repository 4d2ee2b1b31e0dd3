/*
 * Reads and writes ServicesData.Baggage as a JSON object holding "status" and "redirect_url".
 * Reading matches each key against a fixed options table and delegates values to child adapters
 * taken from the Moshi instance. It defers all "status" errors until the closing brace. Writing
 * emits the two keys in the same order.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.additionalservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ServicesData_BaggageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServicesData.Baggage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "redirect_url")

    /**
     * The type is non-null, yet fromJson can still return null for a JSON null, so the reading
     * loop checks its result.
     */
    private val serviceStatusAdapter: JsonAdapter<ServiceStatus> =
        moshi.adapter(ServiceStatus::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "redirectUrl")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ServicesData.Baggage").append(')')
    }

    override fun fromJson(reader: JsonReader): ServicesData.Baggage {
        var status: ServiceStatus? = null
        var redirectUrl: String? = null
        var missingProperty: Set<String?> = emptySet()
        var statusSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val result0 = serviceStatusAdapter.fromJson(reader)
                    if (result0 == null) {
                        missingProperty += Util.unexpectedNull(
                            "status", "status", reader
                        ).message
                        statusSet = true
                    } else {
                        // With a repeated "status" key the last non-null value wins. Any earlier
                        // null has already recorded a message, so parsing still fails.
                        status = result0
                    }
                }

                1 -> redirectUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (status == null && !statusSet) {
            missingProperty += Util.missingProperty("status", "status", reader).message
        }
        // The messages are joined one per line into a single JsonDataException.
        if (missingProperty.size != 0) throw JsonDataException(missingProperty.joinToString("\n"))

        return ServicesData.Baggage(status!!, redirectUrl)
    }

    override fun toJson(writer: JsonWriter, value: ServicesData.Baggage?) {
        if (value == null) {
            // Null support is added by wrapping this adapter with nullSafe(), which handles null
            // before this method runs.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        serviceStatusAdapter.toJson(writer, value.status)
        writer.name("redirect_url")
        // A null redirectUrl is passed on, and whether the key is then written depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.redirectUrl)
        writer.endObject()
    }
}
