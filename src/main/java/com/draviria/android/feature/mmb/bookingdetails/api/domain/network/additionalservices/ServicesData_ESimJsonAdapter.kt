/*
 * Parses ServicesData.ESim from a JSON object keyed "status" and "redirect_url" and serializes it
 * back. Values go through child adapters obtained once from the Moshi instance. status is required
 * and must be non-null, while redirect_url may be absent or null. A missing or null status raises
 * JsonDataException only after the whole object has been read.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.additionalservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ServicesData_ESimJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServicesData.ESim>() {
    /**
     * The options are built once per adapter, so selectName can match known keys without treating
     * each name as a new string.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "redirect_url")

    private val serviceStatusAdapter: JsonAdapter<ServiceStatus> =
        moshi.adapter(ServiceStatus::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "redirectUrl")

    /**
     * The capacity only presizes the buffer, and the builder grows as needed to fit the label.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ServicesData.ESim").append(')')
    }

    override fun fromJson(reader: JsonReader): ServicesData.ESim {
        var status: ServiceStatus? = null
        var redirectUrl: String? = null
        var missingProperty: Set<String?> = emptySet()
        // Tells an explicit null "status" apart from an absent one, so exactly one message is
        // recorded in either case.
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
                        status = result0
                    }
                }

                // An absent or null "redirect_url" leaves redirectUrl null, which the constructor
                // accepts.
                1 -> redirectUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (status == null && !statusSet) {
            missingProperty += Util.missingProperty("status", "status", reader).message
        }
        if (missingProperty.size != 0) throw JsonDataException(missingProperty.joinToString("\n"))

        // The !! cannot fail here, because status could only stay null with a message recorded,
        // and that path throws above.
        return ServicesData.ESim(status!!, redirectUrl)
    }

    override fun toJson(writer: JsonWriter, value: ServicesData.ESim?) {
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
