/*
 * Converts SignIn to and from a JSON object with the keys login and password. Reading walks the
 * object once, matches each name against a prebuilt options table, and gathers every problem
 * before throwing. Writing always emits both keys, with password written as JSON null when absent.
 */
package com.draviria.android.feature.account.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignInJsonAdapter(moshi: Moshi) : JsonAdapter<SignIn>() {
    /**
     * selectName returns the position in this table: 0 for login, 1 for password, and -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("login", "password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "login")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "password")

    override fun fromJson(reader: JsonReader): SignIn {
        // Errors are collected and reported together once the whole object has been read.
        var errors: Set<String?> = emptySet()
        var login: String? = null
        var password: String? = null
        // Tells an explicit null apart from a missing key, so each of those cases adds one error
        // and not two.
        var loginSetNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("login", "login", reader).message
                        loginSetNull = true
                    } else {
                        login = value
                    }
                }
                1 -> password = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (login == null && !loginSetNull) {
            errors = errors + Util.missingProperty("login", "login", reader).message
        }
        // All messages are joined with newlines into one exception. For example, {"password":"x"}
        // fails with only the missing-login message, and {"login":null} fails with only the
        // unexpected-null one.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Getting here means no error was recorded, so login was set and the assertion holds.
        return SignIn(
            login = login!!,
            password = password
        )
    }

    override fun toJson(writer: JsonWriter, value: SignIn?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("login")
        stringAdapter.toJson(writer, value.login)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value.password)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter").append('(').append("SignIn").append(')') }
}
