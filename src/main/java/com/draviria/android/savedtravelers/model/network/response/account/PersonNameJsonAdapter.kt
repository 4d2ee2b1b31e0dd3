/*
 * Reads and writes PersonName with Moshi. It uses one String adapter, requested with the
 * NullToEmptyString qualifier, for first, last and full, and a plain nullable adapter for middle.
 * How a JSON null in those three fields is handled depends on the adapter Moshi supplies for that
 * qualifier. fromJson matches names by index and builds the object after the closing brace, and
 * toJson writes all four names in a fixed order.
 */
package com.draviria.android.savedtravelers.model.network.response.account

import com.draviria.android.app.moshi.adapter.NullToEmptyString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PersonNameJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PersonName>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is first, 1 last, 2 full
     * and 3 middle.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "first", "last", "full", "middle"
    )

    // The qualifier on this field is read back by name through reflection below.
    @field:NullToEmptyString
    private val stringAtNullToEmptyStringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, Types.getFieldJsonQualifierAnnotations(PersonNameJsonAdapter::class.java,
                "stringAtNullToEmptyStringAdapter"), "first")

    /**
     * middle has no qualifier, so a JSON null for it is stored as null and not as an empty string.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "middle")

    override fun toString(): String = "GeneratedJsonAdapter(PersonName)"

    override fun fromJson(reader: JsonReader): PersonName {
        var _reader = reader
        // Missing fields keep these defaults, so {} decodes to empty first, last and full, with
        // middle null.
        var first: String = ""
        var last: String = ""
        var full: String = ""
        var middle: String? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // If the qualified adapter still yields null, the elvis raises unexpectedNull
                // naming the field, because first cannot hold null.
                0 -> first = stringAtNullToEmptyStringAdapter.fromJson(_reader)
                        ?: throw Util.unexpectedNull("first", "first", _reader)
                1 -> last = stringAtNullToEmptyStringAdapter.fromJson(_reader)
                        ?: throw Util.unexpectedNull("last", "last", _reader)
                2 -> full = stringAtNullToEmptyStringAdapter.fromJson(_reader)
                        ?: throw Util.unexpectedNull("full", "full", _reader)
                3 -> middle = nullableStringAdapter.fromJson(_reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // The value is skipped along with the name, so an unknown field of any shape
                    // leaves the reader at the next name.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return PersonName(
                first = first,
                last = last,
                full = full,
                middle = middle
        )
    }

    override fun toJson(writer: JsonWriter, value: PersonName?) {
        // A null PersonName is rejected here; wrap the adapter with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first")
        // Output goes through the same qualified adapter, so the qualifier's handling applies when
        // writing as well as reading.
        stringAtNullToEmptyStringAdapter.toJson(writer, value.first)
        writer.name("last")
        stringAtNullToEmptyStringAdapter.toJson(writer, value.last)
        writer.name("full")
        stringAtNullToEmptyStringAdapter.toJson(writer, value.full)
        writer.name("middle")
        nullableStringAdapter.toJson(writer, value.middle)
        writer.endObject()
    }
}
