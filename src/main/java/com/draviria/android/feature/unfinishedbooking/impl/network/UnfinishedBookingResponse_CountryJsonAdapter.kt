/*
 * Converts UnfinishedBookingResponse.Country to and from JSON with Moshi through a single optional
 * "callingCode" string. fromJson reads it through a nullable String adapter, skips all other keys,
 * and builds the Country after the object ends. toJson writes the key back whether or not its
 * value is null.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UnfinishedBookingResponse_CountryJsonAdapter(moshi: Moshi) :
        JsonAdapter<Any>() {
    private val options: JsonReader.Options = JsonReader.Options.of("callingCode")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, kotlin.collections.emptySet(), "callingCode")

    override fun fromJson(reader: JsonReader): Any {
        var callingCode: String? = null
        var errors = kotlin.collections.emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The value is kept as a String rather than a number, so any formatting in the
                // JSON text is preserved. A missing key or JSON null leaves it null, so {} yields
                // Country(callingCode = null).
                0 -> callingCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognized keys are skipped with their whole value, even nested objects,
                    // so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            return UnfinishedBookingResponse.Country(
                callingCode = callingCode
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // A non-Country argument fails this cast with a ClassCastException. A null argument is
            // rejected earlier with a hint to wrap the adapter in nullSafe().
            value as UnfinishedBookingResponse.Country
            writer.beginObject()
            writer.name("callingCode")
            nullableStringAdapter.toJson(writer, value.callingCode)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(UnfinishedBookingResponse.Country)"
}
