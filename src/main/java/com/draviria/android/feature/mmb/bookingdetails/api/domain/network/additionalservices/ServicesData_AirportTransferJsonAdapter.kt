/*
 * Maps a JSON object with "status" and "redirect_url" keys to ServicesData.AirportTransfer and
 * back. fromJson matches keys through the options table and hands each value to a child adapter
 * obtained from the Moshi instance. It collects every problem with "status" and throws them
 * together once the object is closed. toJson writes both keys in a fixed order.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.additionalservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ServicesData_AirportTransferJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServicesData.AirportTransfer>() {
    /**
     * selectName returns 0 for "status", 1 for "redirect_url" and -1 for any other key, which
     * matches the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "redirect_url")

    private val serviceStatusAdapter: JsonAdapter<ServiceStatus> =
        moshi.adapter(ServiceStatus::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "redirectUrl")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ServicesData.AirportTransfer").append(')')
    }

    override fun fromJson(reader: JsonReader): ServicesData.AirportTransfer {
        var status: ServiceStatus? = null
        var redirectUrl: String? = null
        var missingProperty: Set<String?> = emptySet()
        // Marks that "status" appeared as an explicit JSON null, so the missing-key check does not
        // add a second message.
        var statusSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key.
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
                        status = result0
                    }
                }

                // A repeated "redirect_url" key overwrites the earlier value, even with null.
                1 -> redirectUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (status == null && !statusSet) {
            missingProperty += Util.missingProperty("status", "status", reader).message
        }
        // Example: {"redirect_url":"x"} yields one missing-property message and throws, while
        // {"status":null} yields only the unexpected-null message.
        if (missingProperty.size != 0) throw JsonDataException(missingProperty.joinToString("\n"))

        // Reaching here means no message was collected, so status holds a non-null value.
        return ServicesData.AirportTransfer(status!!, redirectUrl)
    }

    override fun toJson(writer: JsonWriter, value: ServicesData.AirportTransfer?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        serviceStatusAdapter.toJson(writer, value.status)
        writer.name("redirect_url")
        nullableStringAdapter.toJson(writer, value.redirectUrl)
        writer.endObject()
    }
}
