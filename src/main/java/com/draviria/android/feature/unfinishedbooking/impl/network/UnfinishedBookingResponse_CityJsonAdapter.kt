/*
 * Converts UnfinishedBookingResponse.City to and from JSON with Moshi through a single optional
 * "name" string. fromJson reads it through a nullable String adapter, skips every other key, and
 * builds the City once the object is closed. toJson writes "name" back, null or not.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UnfinishedBookingResponse_CityJsonAdapter(moshi: Moshi) :
        JsonAdapter<Any>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        kotlin.collections.emptySet(), "name")

    override fun fromJson(reader: JsonReader): Any {
        var name: String? = null
        var errors = kotlin.collections.emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key or a JSON null both leave name null, so {} yields City(name =
                // null). A repeated key keeps its last value.
                0 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping the name and its value keeps the reader aligned on the next key for
                    // any key other than "name".
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            return UnfinishedBookingResponse.City(
                name = name
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // A non-City argument fails this cast with a ClassCastException, and a null argument
            // is rejected just above.
            value as UnfinishedBookingResponse.City
            writer.beginObject()
            writer.name("name")
            nullableStringAdapter.toJson(writer, value.name)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(UnfinishedBookingResponse.City)"
}
