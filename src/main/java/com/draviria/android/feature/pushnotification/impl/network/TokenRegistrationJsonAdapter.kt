/*
 * Converts TokenRegistration to and from JSON, mapping the key is_sandbox to isSandbox. Reading
 * walks the object once and stores each known field in a local. Every null or missing-field
 * problem goes into one set, which is thrown as a single JsonDataException after the object ends.
 * Of the four keys, only provider may be absent; a flag records whether it appeared so the
 * constructor default can apply. Writing emits all four keys in a fixed order.
 */
package com.draviria.android.feature.pushnotification.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TokenRegistrationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TokenRegistration>() {
    /**
     * The position of each name here is the index selectName returns, so reordering this list
     * requires matching changes to the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token",
        "provider", "email", "is_sandbox")

    /**
     * One String adapter is shared by token, provider and email.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "token")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isSandbox")

    override fun fromJson(reader: JsonReader): TokenRegistration {
        // Messages are collected instead of failing at the first problem, so a payload with
        // several faults reports all of them together.
        var errors: Set<String?> = emptySet()
        var token: String? = null
        var provider: String? = null
        var email: String? = null
        var isSandbox: Boolean? = null
        // These flags separate an explicit JSON null, which is already reported inside the loop,
        // from an absent key, so the checks after the loop do not add a second message for the
        // same field.
        var tokenWasNull = false
        var emailWasNull = false
        var isSandboxWasNull = false
        // -3 once "provider" has been read, otherwise its default value is used
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("token", "token", reader).message
                        tokenWasNull = true
                    } else {
                        token = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("provider", "provider", reader).message
                    } else {
                        provider = value
                    }
                    // The flag is set even when the value was null, but that case still throws
                    // below because errors is non-empty.
                    mask0 = -3
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("email", "email", reader).message
                        emailWasNull = true
                    } else {
                        email = value
                    }
                }
                3 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("isSandbox", "is_sandbox", reader).message
                        isSandboxWasNull = true
                    } else {
                        isSandbox = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"token":"t","is_sandbox":false} leaves email null with emailWasNull false, so
        // a missing-property message for email is added and the read fails.
        if (!tokenWasNull && token == null) {
            errors = errors + Util.missingProperty("token", "token", reader).message
        }
        if (!emailWasNull && email == null) {
            errors = errors + Util.missingProperty("email", "email", reader).message
        }
        if (!isSandboxWasNull && isSandbox == null) {
            errors = errors + Util.missingProperty("isSandbox", "is_sandbox", reader).message
        }
        if (errors.isNotEmpty()) {
            // Each collected message goes on its own line of the exception text.
            throw JsonDataException(errors.joinToString("\n"))
        }
        // At this point token, email and isSandbox are non-null, and so is provider when mask0 is
        // -3, so none of these !! assertions can fail. When provider was absent, the other branch
        // lets the constructor default fill it in.
        return if (mask0 == -3) {
            TokenRegistration(
                token = token!!,
                provider = provider!!,
                email = email!!,
                isSandbox = isSandbox!!
            )
        } else {
            TokenRegistration(
                token = token!!,
                email = email!!,
                isSandbox = isSandbox!!
            )
        }
    }

    /**
     * Writes provider even when it holds the default, so the output always has four keys and reads
     * back through fromJson without errors.
     */
    override fun toJson(writer: JsonWriter, value: TokenRegistration?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                                           "values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("provider")
        stringAdapter.toJson(writer, value.provider)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("is_sandbox")
        booleanAdapter.toJson(writer, value.isSandbox)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"TokenRegistration"})"
}
