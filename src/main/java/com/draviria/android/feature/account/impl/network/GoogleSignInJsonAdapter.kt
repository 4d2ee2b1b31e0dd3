/*
 * Converts between JSON and GoogleSignIn, whose only key is a required "id_token". fromJson reads
 * the object in one pass and routes each key through options. Instead of stopping at the first
 * problem, it collects problems in a set and reports them all in one JsonDataException. toJson
 * writes the single key back, and both directions share stringAdapter.
 */
package com.draviria.android.feature.account.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class GoogleSignInJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GoogleSignIn>() {
    /**
     * Index 0 maps to "id_token"; selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "idToken",
    )

    @Suppress(
        "DEPRECATION_ERROR",
        "INAPPLICABLE_JVM_NAME",
        "INVISIBLE_MEMBER",
        "INVISIBLE_REFERENCE",
        "NAME_SHADOWING",
    )
    override fun fromJson(reader: JsonReader): GoogleSignIn {
        var idToken: String? = null
        // A set, so a message reported twice appears only once in the thrown text.
        var error = emptySet<String?>()
        // Marks that the key was present but null, so the missing-property check below adds no
        // second error for the same field.
        var idTokenNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _idToken = stringAdapter.fromJson(reader)
                    if (_idToken == null) {
                        error = error + Util.unexpectedNull("idToken", "id_token", reader).message
                        idTokenNull = true
                    } else {
                        idToken = _idToken
                    }
                }

                -1 -> {
                    // Unknown keys are dropped: the name and its whole value are skipped, so the
                    // reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} adds a missing-property error, {"id_token":null} keeps only the earlier null
        // error, and {"id_token":"abc"} adds nothing and gives GoogleSignIn("abc").
        if (idToken == null && !idTokenNull) {
            error = error + Util.missingProperty("idToken", "id_token", reader).message
        }
        return if (error.isNotEmpty()) {
            throw JsonDataException(error.joinToString(separator = "\n"))
        } else {
            // An empty error set means idToken was read, so the !! cannot fail.
            GoogleSignIn(idToken = idToken!!)
        }
    }

    @Suppress(
        "DEPRECATION_ERROR",
        "INAPPLICABLE_JVM_NAME",
        "INVISIBLE_MEMBER",
        "INVISIBLE_REFERENCE",
        "NAME_SHADOWING",
    )
    override fun toJson(writer: JsonWriter, value: GoogleSignIn?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id_token")
        stringAdapter.toJson(writer, value.idToken)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("GoogleSignIn")
        append(')')
    }
}
