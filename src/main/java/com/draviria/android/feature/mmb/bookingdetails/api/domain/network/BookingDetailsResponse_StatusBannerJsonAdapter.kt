/*
 * Maps a status banner between JSON and BookingDetailsResponse.StatusBanner. fromJson routes each
 * recognised key to one of three adapters resolved from Moshi at construction. These are a list
 * adapter for actions, a String adapter for the required bannerId, description and type, and a
 * nullable String adapter for title. Errors for required fields are gathered and thrown as one
 * JsonDataException after the object closes, and actions and title may be null or absent. toJson
 * writes all five keys in the order of the options table.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class BookingDetailsResponse_StatusBannerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookingDetailsResponse.StatusBanner>() {
    /**
     * The indices 0 to 4 that selectName returns follow this order, and the when branches in
     * fromJson mirror it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actions", "banner_id",
        "description", "title", "type")

    /**
     * The list adapter is built for List<StatusBanner.Action>, so each element is read by whatever
     * adapter Moshi resolves for that Action type.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<BookingDetailsResponse.StatusBanner.Action>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        BookingDetailsResponse.StatusBanner.Action::class.java), emptySet(), "actions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "bannerId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    public override fun toString(): String =
        "GeneratedJsonAdapter(BookingDetailsResponse.StatusBanner)"

    public override fun fromJson(reader: JsonReader): BookingDetailsResponse.StatusBanner? {
        var actions: List<BookingDetailsResponse.StatusBanner.Action>? = null
        var bannerId: String? = null
        var description: String? = null
        var title: String? = null
        var type: String? = null
        var exceptions: Set<String?> = emptySet()
        var `bannerId$set`: Boolean = false
        var `description$set`: Boolean = false
        // actions and title get no $set flag because they are optional and never produce a
        // missing-property message.
        var `type$set`: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null or absent actions value stays null, with no error recorded.
                0 -> actions = nullableListOfNullableEAdapter.fromJson(reader)
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        exceptions = exceptions + Util.unexpectedNull("bannerId", "banner_id", reader).message
                        `bannerId$set` = true
                    } else {
                        bannerId = result
                    }
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        exceptions = exceptions + Util.unexpectedNull("description", "description", reader).message
                        `description$set` = true
                    } else {
                        description = result
                    }
                }
                3 -> title = nullableStringAdapter.fromJson(reader)
                4 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        exceptions = exceptions + Util.unexpectedNull("type", "type", reader).message
                        `type$set` = true
                    } else {
                        type = result
                    }
                }
            }
        }
        reader.endObject()
        // A required field that never appeared gets a missing-property message. One that appeared
        // as null was already reported, and its flag skips it here.
        if (!`bannerId$set` && bannerId == null) {
            exceptions = exceptions + Util.missingProperty("bannerId", "banner_id", reader).message
        }
        if (!`description$set` && description == null) {
            exceptions = exceptions + Util.missingProperty("description", "description", reader).message
        }
        if (!`type$set` && type == null) {
            exceptions = exceptions + Util.missingProperty("type", "type", reader).message
        }
        // Example: {"banner_id":"b1","type":null} throws with two lines: an unexpected-null
        // message for type and a missing-property message for description.
        if (exceptions.size != 0) throw JsonDataException(exceptions.joinToString("\n"))
        return BookingDetailsResponse.StatusBanner(
            actions = actions,
            bannerId = bannerId!!,
            description = description!!,
            title = title,
            type = type!!
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BookingDetailsResponse.StatusBanner?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actions")
        // A null actions list, like a null title, is handed to its adapter unchanged rather than
        // being rejected.
        nullableListOfNullableEAdapter.toJson(writer, value_.actions)
        writer.name("banner_id")
        stringAdapter.toJson(writer, value_.bannerId)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
