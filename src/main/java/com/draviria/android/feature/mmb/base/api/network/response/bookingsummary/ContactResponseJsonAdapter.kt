/*
 * Converts a contact object between JSON and ContactResponse. fromJson reads email, phone and pid
 * into locals by their index in options, skips any other key, and builds the result only after the
 * object ends. No field is required, so an empty object {} gives a ContactResponse with all three
 * fields null. toJson writes the three fields back under the same names.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingsummary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContactResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContactResponse>() {
    /**
     * Index order here must match branches 0 to 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "phone", "pid")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * Boxed Int type, so a JSON null for pid becomes null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "pid")

    override fun fromJson(reader: JsonReader): ContactResponse {
        var email: String? = null
        var phone: String? = null
        var pid: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = nullableStringAdapter.fromJson(reader)
                1 -> phone = nullableStringAdapter.fromJson(reader)
                // A repeated key overwrites the earlier value.
                2 -> pid = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContactResponse(
            email = email,
            phone = phone,
            pid = pid
        )
    }

    /**
     * A null top-level value throws; wrapping with nullSafe() writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: ContactResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("pid")
        nullableIntAdapter.toJson(writer, value.pid)
        writer.endObject()
    }

    /**
     * Fixed label naming the target type.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ContactResponse)"
    }
}
