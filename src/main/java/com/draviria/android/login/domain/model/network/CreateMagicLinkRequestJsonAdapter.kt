/*
 * Reads and writes CreateMagicLinkRequest as a JSON object. fromJson scans fields in any order,
 * matches names through options, and stores each value in a nullable local before building the
 * request, so a later duplicate key overwrites an earlier one. An absent endpoint or origin falls
 * back to the same defaults as the data class. A missing email, or an explicit JSON null for any
 * field, throws. toJson always writes all three keys.
 */
package com.draviria.android.login.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateMagicLinkRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateMagicLinkRequest>() {
    /**
     * The index order here matches the when branches in fromJson: 0 is email, 1 is endpoint and 2
     * is origin.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "endpoint", "origin")

    /**
     * One String adapter is shared by all three fields, since each is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"CreateMagicLinkRequest"})"

    override fun fromJson(reader: JsonReader): CreateMagicLinkRequest {
        reader.beginObject()
        var email: String? = null
        var endpoint: String? = null
        var origin: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> endpoint = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endpoint", "endpoint", reader)
                2 -> origin = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("origin", "origin", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"email":"a@b"} yields email "a@b", endpoint "magic-login-link" and the default
        // origin.
        return CreateMagicLinkRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            endpoint = endpoint ?: "magic-login-link",
            origin = origin ?: "kiwi-android"
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateMagicLinkRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("endpoint")
        stringAdapter.toJson(writer, value.endpoint)
        writer.name("origin")
        stringAdapter.toJson(writer, value.origin)
        writer.endObject()
    }
}
