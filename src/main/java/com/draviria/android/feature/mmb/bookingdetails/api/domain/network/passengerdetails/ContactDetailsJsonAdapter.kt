/*
 * Maps ContactDetails to and from a JSON object with the keys email and phone_number. fromJson
 * reads names in one pass, requiring email and accepting a null or missing phone_number; it skips
 * other keys. A missing or null email produces one error message, thrown as JsonDataException
 * after endObject. toJson writes both keys, passing phoneNumber through the nullable string
 * adapter.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.passengerdetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContactDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContactDetails>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "phone_number",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email",
    )

    /**
     * Kept separate from stringAdapter even though both use String::class.java; this one is typed
     * to allow a null phone number in both directions.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "phoneNumber",
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"ContactDetails"})"

    override fun fromJson(reader: JsonReader): ContactDetails {
        var email: String? = null
        var emailWasNull = false
        var phoneNumber: String? = null
        var _errors: Set<String?> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null email records one message and sets emailWasNull, and continue leaves
                // email unchanged. So {"email": null} fails with the null error and not the
                // missing one.
                0 -> email = stringAdapter.fromJson(reader) ?: run {
                    _errors += Util.unexpectedNull("email", "email", reader).message
                    emailWasNull = true
                    null
                } ?: continue

                1 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (email == null && !emailWasNull) {
            _errors += Util.missingProperty("email", "email", reader).message
        }

        if (_errors.size > 0) {
            throw JsonDataException(_errors.joinToString("\n"))
        }

        // requireNotNull cannot fail here, because any null email added a message and threw above.
        return ContactDetails(
            email = requireNotNull(email),
            phoneNumber = phoneNumber,
        )
    }

    override fun toJson(writer: JsonWriter, value: ContactDetails?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }
}
