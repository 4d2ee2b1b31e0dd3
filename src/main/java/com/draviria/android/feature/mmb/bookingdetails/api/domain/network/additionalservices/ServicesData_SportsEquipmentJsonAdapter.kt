/*
 * Converts ServicesData.SportsEquipment to and from a JSON object holding a required "status" and
 * an optional "redirect_url". Values are delegated to a ServiceStatus adapter and a String adapter
 * that the given Moshi provides at construction. fromJson reads every key, skips unknown ones,
 * then checks status once the object is closed and either throws a JsonDataException listing the
 * problems or builds the object. toJson writes the same two keys back in a fixed order.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.additionalservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ServicesData_SportsEquipmentJsonAdapter(moshi: Moshi) :
        JsonAdapter<ServicesData.SportsEquipment>() {
    /**
     * Unlisted keys make selectName return -1, which the skip branch below handles.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "redirect_url")

    private val nullableServiceStatusAdapter: JsonAdapter<ServiceStatus> =
            moshi.adapter(
                    ServiceStatus::class.java, emptySet(),
                    "status"
            )

    private val nullableStringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "redirectUrl")

    override fun fromJson(reader: JsonReader): ServicesData.SportsEquipment {
        var status: ServiceStatus? = null
        var redirectUrl: String? = null
        // Messages are gathered instead of thrown at once; the set keeps a repeated identical
        // message only once.
        var error: Set<String?> = emptySet()

        reader.beginObject()
        // Set when an explicit null was already reported, so "missing" is not reported as well
        var statusWasNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val parsedValue = nullableServiceStatusAdapter.fromJson(reader)
                    if (parsedValue == null) {
                        // An explicit null is an error even though the delegate adapter may return
                        // null, because the built object needs a status.
                        error += Util.unexpectedNull("status", "status", reader).message
                        statusWasNull = true
                    } else {
                        status = parsedValue
                    }
                }
                // The String adapter may yield null, and that is kept as is, since redirectUrl is
                // nullable.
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

        // When both faults apply, the messages are joined one per line into a single exception.
        if (error.isNotEmpty()) throw JsonDataException(error.joinToString("\n"))

        // status is non-null here because any null or missing status has already thrown above.
        return ServicesData.SportsEquipment(
            status = status!!,
            redirectUrl = redirectUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: ServicesData.SportsEquipment?) {
        if (value == null) throw KotlinNullPointerException(
            "value was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        // "status" is written before "redirect_url", the order in which the keys are listed in
        // options.
        writer.name("status")
        nullableServiceStatusAdapter.toJson(writer, value.status)
        writer.name("redirect_url")
        nullableStringAdapter.toJson(writer, value.redirectUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("ServicesData.SportsEquipment").append(')')
    }
}
