/*
 * Converts a Passenger to and from a JSON object with five required string keys. fromJson matches
 * each key by its position in options, reads its value with the one shared string adapter, and
 * keeps it in a nullable local. It builds the Passenger only after the object closes, so every key
 * must be present and non-null. toJson writes the same five keys in a fixed order, so the key
 * spellings in options, the when branches and toJson must stay in step.
 */
package com.draviria.android.ancillaries.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AncillaryOffersRequest_PassengerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AncillaryOffersRequest.Passenger>() {
    /**
     * The position in this list is the index that selectName returns, so branch 0 is "birthday"
     * and branch 4 is "nationality". Reordering the list without the when branches would put
     * values into the wrong fields.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("birthday", "category", "first_name", "last_name", "nationality")

    /**
     * One adapter instance serves all five string fields, both when reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "birthday")

    /**
     * 54 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 32 for the
     * class name, and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("AncillaryOffersRequest.Passenger").append(')') }

    override fun fromJson(reader: JsonReader): AncillaryOffersRequest.Passenger {
        var birthday: String? = null
        var category: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var nationality: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, naming both the Kotlin property and the
                // JSON key. If a key appears twice, the later value overwrites the earlier one.
                0 -> birthday = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthday",
                        "birthday", reader)
                1 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
                        "category", reader)
                2 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                        "first_name", reader)
                3 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                        "last_name", reader)
                4 -> nationality = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nationality",
                        "nationality", reader)
                -1 -> {
                    // selectName gives -1 for keys not in options. Both the name and its whole
                    // value, even a nested one, are skipped so the reader stays aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught only here, after endObject. If several are missing, the error
        // names the first one in constructor order.
        return AncillaryOffersRequest.Passenger(
            birthday = birthday ?: throw Util.missingProperty("birthday", "birthday", reader),
            category = category ?: throw Util.missingProperty("category", "category", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
            nationality = nationality ?: throw Util.missingProperty("nationality", "nationality",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AncillaryOffersRequest.Passenger?) {
        // Null is refused rather than written as a JSON null; the message points to nullSafe() for
        // nullable values.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("birthday")
        stringAdapter.toJson(writer, value.birthday)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("nationality")
        stringAdapter.toJson(writer, value.nationality)
        writer.endObject()
    }
}
