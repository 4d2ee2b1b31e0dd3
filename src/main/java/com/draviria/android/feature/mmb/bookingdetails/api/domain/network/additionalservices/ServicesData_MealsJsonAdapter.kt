/*
 * Serializes ServicesData.Meals to and from a JSON object with "status" and "redirect_url".
 * fromJson reads keys in any order, skips unknown ones and requires a non-null status. It reports
 * status errors only after the object is fully read. toJson writes status first, then
 * redirect_url.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.additionalservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ServicesData_MealsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServicesData.Meals>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "redirect_url")

    /**
     * This adapter's fromJson can yield null for a JSON null, and the status branch turns that
     * null into an error message.
     */
    private val serviceStatusAdapter: JsonAdapter<ServiceStatus> =
        moshi.adapter(ServiceStatus::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "redirectUrl")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ServicesData.Meals").append(')')
    }

    override fun fromJson(reader: JsonReader): ServicesData.Meals {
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
                    // Unknown keys are ignored, so extra fields in the input do not break parsing.
                    reader.skipValue()
                }

                0 -> {
                    val result0 = serviceStatusAdapter.fromJson(reader)
                    if (result0 == null) {
                        missingProperty += Util.unexpectedNull(
                            "status", "status", reader
                        ).message
                        // This flag keeps the missing-property check below from also firing for a
                        // key that was present but null.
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
        // The collected messages form a single exception, one per line, so the caller sees every
        // status problem at once.
        if (missingProperty.size != 0) throw JsonDataException(missingProperty.joinToString("\n"))

        return ServicesData.Meals(status!!, redirectUrl)
    }

    override fun toJson(writer: JsonWriter, value: ServicesData.Meals?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        serviceStatusAdapter.toJson(writer, value.status)
        writer.name("redirect_url")
        // Whether a null redirectUrl produces a key depends on the writer's serializeNulls
        // setting.
        nullableStringAdapter.toJson(writer, value.redirectUrl)
        writer.endObject()
    }
}
