/*
 * Reads and writes ServicesData.Pets as a JSON object with a required "status" key and a nullable
 * "redirect_url" key. The Moshi passed in supplies a ServiceStatus adapter and a String adapter,
 * and both directions hand each value to them. fromJson walks the object once, skips unknown keys,
 * collects status problems in a set and throws them as one JsonDataException after the object is
 * closed. toJson rejects a null value and writes the two keys in a fixed order.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.additionalservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ServicesData_PetsJsonAdapter(moshi: Moshi) : JsonAdapter<ServicesData.Pets>() {
    /**
     * selectName returns 0 for "status", 1 for "redirect_url" and -1 for any other key, matching
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "redirect_url")

    private val nullableServiceStatusAdapter: JsonAdapter<ServiceStatus> =
            moshi.adapter(
                    ServiceStatus::class.java, emptySet(),
                    "status"
            )

    private val nullableStringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "redirectUrl")

    override fun fromJson(reader: JsonReader): ServicesData.Pets {
        var status: ServiceStatus? = null
        var redirectUrl: String? = null
        // All problems are gathered here and thrown together at the end instead of on the first
        // one; being a set, an identical message is kept only once.
        var error: Set<String?> = emptySet()

        reader.beginObject()
        // Set when an explicit null was already reported, so "missing" is not reported as well
        var statusWasNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val parsedValue = nullableServiceStatusAdapter.fromJson(reader)
                    if (parsedValue == null) {
                        // Records the null but keeps reading; a later valid "status" still fills
                        // status, yet this message stays, so {"status":null,"status":X} still
                        // throws.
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
        reader.endObject()

        if (status == null && !statusWasNull) {
            error += Util.missingProperty("status", "status", reader).message
        }

        if (error.isNotEmpty()) throw JsonDataException(error.joinToString("\n"))

        // Reached only with status set, because a null or missing status always adds a message and
        // throws above.
        return ServicesData.Pets(
            status = status!!,
            redirectUrl = redirectUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: ServicesData.Pets?) {
        if (value == null) throw KotlinNullPointerException(
            "value was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        // Both keys are always written in this order; a null redirectUrl is dropped unless the
        // writer serializes nulls.
        writer.name("status")
        nullableServiceStatusAdapter.toJson(writer, value.status)
        writer.name("redirect_url")
        nullableStringAdapter.toJson(writer, value.redirectUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("ServicesData.Pets").append(')')
    }
}
