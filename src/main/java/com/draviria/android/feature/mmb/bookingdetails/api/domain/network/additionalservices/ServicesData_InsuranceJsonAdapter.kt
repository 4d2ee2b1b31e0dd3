/*
 * Turns a JSON object with "status" and "redirect_url" into ServicesData.Insurance and writes it
 * back out. Parsing is one loop over the object's keys using two locals and a flag. Errors about
 * "status" are collected in a set and thrown as one JsonDataException after endObject. Writing
 * emits the fields in the order of the options table.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.additionalservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ServicesData_InsuranceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServicesData.Insurance>() {
    /**
     * These index positions must stay in step with the 0 and 1 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "redirect_url")

    private val serviceStatusAdapter: JsonAdapter<ServiceStatus> =
        moshi.adapter(ServiceStatus::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "redirectUrl")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ServicesData.Insurance").append(')')
    }

    override fun fromJson(reader: JsonReader): ServicesData.Insurance {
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
                    // A format problem inside the status value itself is thrown by the child
                    // adapter at once, not collected.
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

                // A later duplicate of "redirect_url" replaces the earlier one.
                1 -> redirectUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (status == null && !statusSet) {
            missingProperty += Util.missingProperty("status", "status", reader).message
        }
        // For {"status":null} the set holds only the unexpected-null message, because statusSet
        // blocks the missing-property check.
        if (missingProperty.size != 0) throw JsonDataException(missingProperty.joinToString("\n"))

        return ServicesData.Insurance(status!!, redirectUrl)
    }

    override fun toJson(writer: JsonWriter, value: ServicesData.Insurance?) {
        if (value == null) {
            // Writing null needs a nullSafe() wrapper around this adapter.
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
