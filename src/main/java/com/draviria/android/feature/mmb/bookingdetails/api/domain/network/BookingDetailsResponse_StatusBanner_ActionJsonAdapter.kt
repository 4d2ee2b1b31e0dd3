/*
 * Converts a status banner action between JSON and BookingDetailsResponse.StatusBanner.Action,
 * with title and url required and smart_faq_id optional. fromJson reads the two strings through
 * one String adapter and the id through a boxed Int adapter. It collects null and missing-field
 * messages and throws them together as one JsonDataException once the object is closed.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class BookingDetailsResponse_StatusBanner_ActionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookingDetailsResponse.StatusBanner.Action>() {
    /**
     * selectName returns 0 for title, 1 for url and 2 for smart_faq_id, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "url", "smart_faq_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * Int::class.javaObjectType asks Moshi for the boxed Integer type, so smartFaqId can be null
     * instead of requiring a number.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "smartFaqId")

    public override fun toString(): String =
        "GeneratedJsonAdapter(BookingDetailsResponse.StatusBanner.Action)"

    public override fun fromJson(reader: JsonReader): BookingDetailsResponse.StatusBanner.Action? {
        var title: String? = null
        var url: String? = null
        var smartFaqId: Int? = null
        var exceptions: Set<String?> = emptySet()
        var `title$set`: Boolean = false
        var `url$set`: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys and their values are consumed so the loop can move on to the
                    // next name.
                    reader.skipValue()
                }
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        exceptions = exceptions + Util.unexpectedNull("title", "title", reader).message
                        `title$set` = true
                    } else {
                        title = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        exceptions = exceptions + Util.unexpectedNull("url", "url", reader).message
                        `url$set` = true
                    } else {
                        url = result
                    }
                }
                // No error is recorded for smart_faq_id: a null value or an absent key both leave
                // it null.
                2 -> smartFaqId = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (!`title$set` && title == null) {
            exceptions = exceptions + Util.missingProperty("title", "title", reader).message
        }
        if (!`url$set` && url == null) {
            exceptions = exceptions + Util.missingProperty("url", "url", reader).message
        }
        // Example: {"title":null} throws with an unexpected-null line for title and a
        // missing-property line for url.
        if (exceptions.size != 0) throw JsonDataException(exceptions.joinToString("\n"))
        return BookingDetailsResponse.StatusBanner.Action(
            title = title!!,
            url = url!!,
            smartFaqId = smartFaqId
        )
    }

    /**
     * A null action is refused outright. All three keys are written, and smart_faq_id is written
     * even when null, subject to the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: BookingDetailsResponse.StatusBanner.Action?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("smart_faq_id")
        nullableIntAdapter.toJson(writer, value_.smartFaqId)
        writer.endObject()
    }
}
