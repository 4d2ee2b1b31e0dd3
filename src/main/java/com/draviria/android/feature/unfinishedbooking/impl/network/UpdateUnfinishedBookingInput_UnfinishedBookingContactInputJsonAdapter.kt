/*
 * Converts contact details between JSON and
 * UpdateUnfinishedBookingInput.UnfinishedBookingContactInput: an optional email string and an
 * optional nested phone object. The phone value goes to the adapter the Moshi instance supplies
 * for PhoneInput, which reads or writes the whole nested object before control returns here.
 * Absent keys leave null and unknown keys are skipped.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("FunctionName", "RedundantVisibilityModifier")
public class UpdateUnfinishedBookingInput_UnfinishedBookingContactInputJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateUnfinishedBookingInput.UnfinishedBookingContactInput>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "phone")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * It is requested through Moshi instead of built directly, so this adapter uses whatever
     * PhoneInput adapter that instance resolves.
     */
    private val nullablePhoneInputAdapter: JsonAdapter<UpdateUnfinishedBookingInput.PhoneInput?> =
        moshi.adapter(UpdateUnfinishedBookingInput.PhoneInput::class.java, emptySet(), "phone")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): UpdateUnfinishedBookingInput.UnfinishedBookingContactInput {
        var email: String? = null
        var phone: UpdateUnfinishedBookingInput.PhoneInput? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = nullableStringAdapter.fromJson(reader)
                // The delegate consumes the nested object, including its closing brace, before the
                // loop asks hasNext again; "phone": null leaves phone null.
                1 -> phone = nullablePhoneInputAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return UpdateUnfinishedBookingInput.UnfinishedBookingContactInput(
            email = email,
            phone = phone
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: UpdateUnfinishedBookingInput.UnfinishedBookingContactInput?
    ): Unit {
        // Null is refused; the email and phone names are both written afterwards even when their
        // values are null.
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("phone")
        nullablePhoneInputAdapter.toJson(writer, value.phone)
        writer.endObject()
    }

    override fun toString(): String = buildString(76) {
        append("GeneratedJsonAdapter(").append("UpdateUnfinishedBookingInput.UnfinishedBookingContactInput").append(')')
    }
}
