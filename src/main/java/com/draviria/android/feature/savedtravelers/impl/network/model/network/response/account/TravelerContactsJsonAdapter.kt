/*
 * Converts TravelerContacts to and from a JSON object with Moshi. fromJson matches each name
 * against the options table and decodes email and phone through their delegate adapters. It skips
 * unknown names together with their values, and a missing field stays null. toJson writes both
 * fields, including nulls.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

internal class TravelerContactsJsonAdapter(moshi: Moshi) : JsonAdapter<TravelerContacts>() {
    /**
     * The indexes returned by selectName follow this order: 0 for email and 1 for phone.
     */
    private val options = JsonReader.Options.of("email", "phone")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    private val nullablePhoneAdapter: JsonAdapter<Phone> = moshi.adapter(Phone::class.java, emptySet(), "phone")

    override fun toString(): String = "GeneratedJsonAdapter(TravelerContacts)"

    @Suppress("EmptyFunctionBlock")
    override fun fromJson(reader: JsonReader): TravelerContacts {
        var email: String? = null
        var phone: Phone? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    phone = nullablePhoneAdapter.fromJson(reader)
                }
                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned on the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TravelerContacts(
            email = email,
            phone = phone,
        )
    }

    override fun toJson(writer: JsonWriter, value: TravelerContacts?) {
        // Writing a null TravelerContacts is rejected here. Callers that need to write null must
        // wrap the adapter with nullSafe.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("phone")
        nullablePhoneAdapter.toJson(writer, value.phone)
        writer.endObject()
    }
}
