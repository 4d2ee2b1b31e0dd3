/*
 * Converts a refund request offer between JSON objects and
 * BookingDetailsResponse.RefundRequestOffer with Moshi. fromJson matches each key through the
 * options table and hands its value to one of three child adapters, which are resolved from the
 * Moshi instance at construction. It gathers every null or missing-field error and throws them
 * together as one JsonDataException after the object closes. action, status and title are
 * required, while requestedAt may be absent or null.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class BookingDetailsResponse_RefundRequestOfferJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookingDetailsResponse.RefundRequestOffer>() {
    /**
     * selectName returns the position of each name here as its index, and the when branches in
     * fromJson rely on that order, so adding or reordering a key means renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "status", "title",
        "requestedAt")

    private val actionAdapter: JsonAdapter<BookingDetailsResponse.RefundRequestOffer.Action> =
        moshi.adapter(BookingDetailsResponse.RefundRequestOffer.Action::class.java, emptySet(),
        "action")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "requestedAt")

    public override fun toString(): String =
        "GeneratedJsonAdapter(BookingDetailsResponse.RefundRequestOffer)"

    public override fun fromJson(reader: JsonReader): BookingDetailsResponse.RefundRequestOffer? {
        var action: BookingDetailsResponse.RefundRequestOffer.Action? = null
        var status: String? = null
        var title: String? = null
        var requestedAt: String? = null
        // Errors are collected here instead of being thrown at once, so one bad payload reports
        // all of its faults together.
        var exceptions: Set<String?> = emptySet()
        // Each $set flag marks a required field that was present but null, so the missing-property
        // check after the loop does not report it a second time.
        var `action$set`: Boolean = false
        var `status$set`: Boolean = false
        var `title$set`: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = actionAdapter.fromJson(reader)
                    if (result == null) {
                        exceptions = exceptions + Util.unexpectedNull("action", "action", reader).message
                        `action$set` = true
                    } else {
                        action = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        exceptions = exceptions + Util.unexpectedNull("status", "status", reader).message
                        `status$set` = true
                    } else {
                        status = result
                    }
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        exceptions = exceptions + Util.unexpectedNull("title", "title", reader).message
                        `title$set` = true
                    } else {
                        title = result
                    }
                }
                // requestedAt is optional: a null value or an absent key both leave it null with
                // no error.
                3 -> requestedAt = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (!`action$set` && action == null) {
            exceptions = exceptions + Util.missingProperty("action", "action", reader).message
        }
        if (!`status$set` && status == null) {
            exceptions = exceptions + Util.missingProperty("status", "status", reader).message
        }
        if (!`title$set` && title == null) {
            exceptions = exceptions + Util.missingProperty("title", "title", reader).message
        }
        // Example: {"status":"open"} leaves action and title unset, so two missing-property
        // messages are joined by a newline into a single exception.
        if (exceptions.size != 0) throw JsonDataException(exceptions.joinToString("\n"))
        // The !! assertions cannot fail here, because any null required field has already added a
        // message and caused the throw above.
        return BookingDetailsResponse.RefundRequestOffer(
            action = action!!,
            status = status!!,
            title = title!!,
            requestedAt = requestedAt
        )
    }

    /**
     * A null offer is rejected, so callers must wrap the adapter in nullSafe() to write nulls.
     * requestedAt is written even when null, and whether its key then appears depends on the
     * writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: BookingDetailsResponse.RefundRequestOffer?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        actionAdapter.toJson(writer, value_.action)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("requestedAt")
        nullableStringAdapter.toJson(writer, value_.requestedAt)
        writer.endObject()
    }
}
