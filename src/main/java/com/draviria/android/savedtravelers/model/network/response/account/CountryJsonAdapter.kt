/*
 * Reads and writes Country as a JSON object with Moshi. fromJson walks the object's fields once,
 * matches each name against a fixed options table by index, and builds a Country after the closing
 * brace. toJson writes all five names in one fixed order.
 */
package com.draviria.android.savedtravelers.model.network.response.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CountryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Country>() {
    /**
     * The order of these names fixes the indexes that selectName returns, so the when branches in
     * fromJson must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "code", "slug", "callingCode"
    )

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(Country)"

    override fun fromJson(reader: JsonReader): Country {
        var _reader = reader
        // These defaults match the Country constructor, so a missing id gives an empty string
        // rather than an error; only an explicit JSON null for id fails.
        var id: String = ""
        var name: String? = null
        var code: String? = null
        var slug: String? = null
        var callingCode: String? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            // A repeated key overwrites the earlier value, so {"id":"a","id":"b"} gives id "b".
            when (_reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(_reader)
                        ?: throw Util.unexpectedNull("id", "id", _reader)
                1 -> name = nullableStringAdapter.fromJson(_reader)
                2 -> code = nullableStringAdapter.fromJson(_reader)
                3 -> slug = nullableStringAdapter.fromJson(_reader)
                4 -> callingCode = nullableStringAdapter.fromJson(_reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // The value must be skipped as well as the name, so that the reader stops at
                    // the next name; an unknown nested object is skipped whole.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return Country(
                id = id,
                name = name,
                code = code,
                slug = slug,
                callingCode = callingCode
        )
    }

    override fun toJson(writer: JsonWriter, value: Country?) {
        // A null Country is rejected here instead of being written as JSON null; the nullSafe()
        // wrapper is the way to accept nulls.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)
        writer.name("callingCode")
        nullableStringAdapter.toJson(writer, value.callingCode)
        writer.endObject()
    }
}
