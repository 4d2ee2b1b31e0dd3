/*
 * Reads and writes Money as a JSON object with one optional formattedValue string, using Moshi's
 * String adapter for that field. Reading skips every other name.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MoneyJsonAdapter(moshi: Moshi) : JsonAdapter<Money>() {
    private val options: JsonReader.Options = JsonReader.Options.of("formattedValue")


    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "formattedValue")

    override fun toString(): String {
        val typeName = "Money"
        return StringBuilder(27)
                .append("GeneratedJsonAdapter(")
                .append(typeName)
                .append(')')
                .toString()
    }


    override fun fromJson(reader: JsonReader): Money {
        var formattedValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            val selectNameRet = reader.selectName(options)
            when (selectNameRet) {
                0 -> {
                    // Unlike a required field, a JSON null here is accepted and kept as null.
                    formattedValue = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing name and an explicit null give the same result, so both {} and
        // {"formattedValue":null} read as Money(null).
        return Money(formattedValue)
    }


    override fun toJson(writer: JsonWriter, value: Money?) {
        // A null Money throws here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("formattedValue")
        nullableStringAdapter.toJson(writer, value.formattedValue)
        writer.endObject()
    }
}
