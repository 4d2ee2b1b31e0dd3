/*
 * Converts between ServicesData.CarRental and a JSON object with "status" and "redirect_url". One
 * pass over the object fills two local variables and skips unknown keys. All "status" failures are
 * reported together in one exception after the object ends. toJson writes the two fields in key
 * order.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.additionalservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ServicesData_CarRentalJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServicesData.CarRental>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "redirect_url")

    private val serviceStatusAdapter: JsonAdapter<ServiceStatus> =
        moshi.adapter(ServiceStatus::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "redirectUrl")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ServicesData.CarRental").append(')')
    }

    override fun fromJson(reader: JsonReader): ServicesData.CarRental {
        var status: ServiceStatus? = null
        var redirectUrl: String? = null
        // This is Set<String?> because exception messages are nullable, and as a set it keeps only
        // one copy of identical messages.
        var missingProperty: Set<String?> = emptySet()
        var statusSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Key order in the input does not matter, since each key is matched by name.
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

                1 -> redirectUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        // The checks run only after the whole object is consumed, so every key has had its chance
        // to set status.
        reader.endObject()
        // Example: {} or {"redirect_url":"x"} leaves status null and statusSet false, which adds a
        // missing-property message.
        if (status == null && !statusSet) {
            missingProperty += Util.missingProperty("status", "status", reader).message
        }
        if (missingProperty.size != 0) throw JsonDataException(missingProperty.joinToString("\n"))

        return ServicesData.CarRental(status!!, redirectUrl)
    }

    override fun toJson(writer: JsonWriter, value: ServicesData.CarRental?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        serviceStatusAdapter.toJson(writer, value.status)
        writer.name("redirect_url")
        // These key names match the options table, so written output reads back through fromJson.
        nullableStringAdapter.toJson(writer, value.redirectUrl)
        writer.endObject()
    }
}
