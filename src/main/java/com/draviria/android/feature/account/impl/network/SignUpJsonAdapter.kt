/*
 * Converts SignUp to and from JSON with the keys first_name, last_name, email, password and login.
 * Reading makes one pass over the object and records an unexpected-null or missing-property
 * message for each required field. It then throws all of those messages together as one
 * JsonDataException. When login never appears, the constructor is called without it, so the data
 * class default copies email into it. Writing always emits all five keys.
 */
package com.draviria.android.feature.account.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignUpJsonAdapter(moshi: Moshi) : JsonAdapter<SignUp>() {
    /**
     * selectName returns the position in this table, which must match branches 0 to 4 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name", "email",
            "password", "login")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "firstName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "password")

    override fun fromJson(reader: JsonReader): SignUp {
        // Errors are collected and reported together once the whole object has been read.
        var errors: Set<String?> = emptySet()
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var password: String? = null
        var login: String? = null
        // These flags stop an explicit null from also being reported as missing after the loop.
        var firstNameSetNull = false
        var lastNameSetNull = false
        var emailSetNull = false
        // loginPresent is set whether the value was null or not. An explicit null login has
        // already logged an error, and a missing login is not an error at all, only a cue to use
        // the default.
        var loginPresent = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("firstName", "first_name", reader).message
                        firstNameSetNull = true
                    } else {
                        firstName = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("lastName", "last_name", reader).message
                        lastNameSetNull = true
                    } else {
                        lastName = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("email", "email", reader).message
                        emailSetNull = true
                    } else {
                        email = value
                    }
                }
                // Password is the only field allowed to be null or absent; in either case it stays
                // null.
                3 -> password = nullableStringAdapter.fromJson(reader)
                4 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("login", "login", reader).message
                    } else {
                        login = value
                    }
                    loginPresent = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (firstName == null && !firstNameSetNull) {
            errors = errors + Util.missingProperty("firstName", "first_name", reader).message
        }
        if (lastName == null && !lastNameSetNull) {
            errors = errors + Util.missingProperty("lastName", "last_name", reader).message
        }
        if (email == null && !emailSetNull) {
            errors = errors + Util.missingProperty("email", "email", reader).message
        }
        // Messages are kept in a Set, so identical texts collapse into one line of the joined
        // message.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // If login was present but null, the throw above stops execution before this point, so
        // login!! is only reached with a real value.
        return if (loginPresent) {
            SignUp(
                firstName = firstName!!,
                lastName = lastName!!,
                email = email!!,
                password = password,
                login = login!!
            )
        } else {
            // Without a login the default from the email is used.
            SignUp(
                firstName = firstName!!,
                lastName = lastName!!,
                email = email!!,
                password = password
            )
        }
    }

    /**
     * Login is written out even when it equals the email, so a round trip keeps the value without
     * relying on the default.
     */
    override fun toJson(writer: JsonWriter, value: SignUp?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value.password)
        writer.name("login")
        stringAdapter.toJson(writer, value.login)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter").append('(').append("SignUp").append(')') }
}
