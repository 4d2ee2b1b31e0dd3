/*
 * Maps ServicesData.MusicalInstruments to and from a JSON object with a required "status" and an
 * optional "redirect_url". Reading loops over the keys, delegates values to two child adapters
 * from the Moshi instance and tracks whether status was seen as null. Problems are thrown together
 * after the closing brace. Writing reverses this, with both keys in a fixed order.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.additionalservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ServicesData_MusicalInstrumentsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServicesData.MusicalInstruments>() {
    /**
     * selectName returns the index of a matched key here, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "redirect_url")

    private val serviceStatusAdapter: JsonAdapter<ServiceStatus> =
        moshi.adapter(ServiceStatus::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "redirectUrl")

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("ServicesData.MusicalInstruments").append(')')
    }

    override fun fromJson(reader: JsonReader): ServicesData.MusicalInstruments {
        var status: ServiceStatus? = null
        var redirectUrl: String? = null
        var missingProperty: Set<String?> = emptySet()
        // This stays false unless "status" arrived as JSON null, and together with status it tells
        // an absent key from a null one.
        var statusSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped to leave the reader at the next
                    // key.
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

                1 -> redirectUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (status == null && !statusSet) {
            missingProperty += Util.missingProperty("status", "status", reader).message
        }
        // Trace: {"status":null,"redirect_url":"x"} records one unexpected-null message, so
        // redirectUrl is read but the method throws here.
        if (missingProperty.size != 0) throw JsonDataException(missingProperty.joinToString("\n"))

        return ServicesData.MusicalInstruments(status!!, redirectUrl)
    }

    override fun toJson(writer: JsonWriter, value: ServicesData.MusicalInstruments?) {
        if (value == null) {
            // Null values must be handled by a nullSafe() wrapper before this adapter is called.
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
