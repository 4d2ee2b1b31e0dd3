/*
 * Converts ChangePassword to and from JSON with Moshi, using one String adapter for all three
 * fields. Reading collects each problem into a set and throws once at the end, so one bad body
 * reports all its faults together. Writing always emits all three keys.
 */
package com.draviria.android.feature.account.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePasswordJsonAdapter(moshi: Moshi) : JsonAdapter<ChangePassword>() {
    /**
     * selectName returns indexes in this order, and the when branches below match them: 0
     * current_password, 1 new_password, 2 user_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("current_password", "new_password", "user_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currentPassword")

    override fun fromJson(reader: JsonReader): ChangePassword {
        // Problems are collected and reported together after the whole object was read
        var errors: Set<String?> = emptySet()
        var currentPassword: String? = null
        // Set only when the key held null, so the missing-property check below adds no second
        // error for the same field.
        var currentPasswordSet = false
        var newPassword: String? = null
        var newPasswordSet = false
        var userId: String? = null
        // All bits start set. Clearing bit 0x4 records that user_id appeared, which decides
        // whether the default "self" is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("currentPassword", "current_password", reader).message
                        currentPasswordSet = true
                    } else {
                        currentPassword = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("newPassword", "new_password", reader).message
                        newPasswordSet = true
                    } else {
                        newPassword = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    // A null user_id is an error even though the field has a default, and the bit
                    // is still cleared.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("userId", "user_id", reader).message
                    } else {
                        userId = value
                    }
                    // Clear the default-value bit of userId
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown keys and their values are skipped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!currentPasswordSet && currentPassword == null) {
            errors = errors + Util.missingProperty("currentPassword", "current_password", reader).message
        }
        if (newPassword == null && !newPasswordSet) {
            errors = errors + Util.missingProperty("newPassword", "new_password", reader).message
        }
        // Throwing here ensures both passwords are non-null, so the casts below succeed.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Example: {"current_password":"a","new_password":"b"} leaves mask0 at -1, so the else
        // branch builds the object with userId "self". Adding "user_id":"u1" makes mask0 equal -5,
        // and "u1" is passed.
        return if (mask0 == 0x4.inv()) {
            ChangePassword(
                currentPassword = currentPassword as String,
                newPassword = newPassword as String,
                userId = userId as String
            )
        } else {
            ChangePassword(
                currentPassword = currentPassword as String,
                newPassword = newPassword as String
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ChangePassword?) {
        // A null value cannot be written; callers that need null must wrap the adapter with
        // nullSafe.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("current_password")
        stringAdapter.toJson(writer, value.currentPassword)
        writer.name("new_password")
        stringAdapter.toJson(writer, value.newPassword)
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChangePassword)"
}
