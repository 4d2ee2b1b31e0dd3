/*
 * Converts a phone entry between JSON and UpdateUnfinishedBookingInput.PhoneInput, made of two
 * optional strings, country and phoneNumber, which share one nullable string adapter. Absent keys
 * leave null, unknown keys are skipped, and toJson always writes both names in the order of
 * options.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("FunctionName", "RedundantVisibilityModifier")
public class UpdateUnfinishedBookingInput_PhoneInputJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateUnfinishedBookingInput.PhoneInput>() {
    private val options: JsonReader.Options = JsonReader.Options.of("country", "phoneNumber")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "country")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): UpdateUnfinishedBookingInput.PhoneInput {
        var country: String? = null
        var phoneNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Indices 0 and 1 follow the order in options; both keys reuse the same delegate
                // because both values are strings.
                0 -> country = nullableStringAdapter.fromJson(reader)
                1 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return UpdateUnfinishedBookingInput.PhoneInput(
            country = country,
            phoneNumber = phoneNumber
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateUnfinishedBookingInput.PhoneInput?): Unit {
        // A null PhoneInput cannot be written directly; wrapping with nullSafe() is needed to emit
        // JSON null.
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("UpdateUnfinishedBookingInput.PhoneInput").append(')')
    }
}
