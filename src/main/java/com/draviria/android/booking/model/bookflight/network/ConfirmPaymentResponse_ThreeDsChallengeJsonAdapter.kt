/*
 * Converts a ThreeDsChallenge between JSON and object form with Moshi, where the keys ACSUrl,
 * encodedChallengeRequest and version are all required non-null strings. fromJson collects them
 * while skipping unknown keys and throws as soon as one holds JSON null. After the object ends, it
 * throws for any key that never appeared. It then calls the primary constructor directly, so no
 * mask or reflection is needed. toJson writes the three keys back under the same names.
 */
package com.draviria.android.booking.model.bookflight.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfirmPaymentResponse_ThreeDsChallengeJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConfirmPaymentResponse.ThreeDsChallenge>() {
    /**
     * The JSON key ACSUrl differs in case from the property acsUrl; reading and writing both use
     * ACSUrl.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ACSUrl", "encodedChallengeRequest", "version")

    /**
     * The non-null String adapter is used, so a JSON null comes back as null and is turned into an
     * error below.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "acsUrl")

    override fun fromJson(reader: JsonReader): ConfirmPaymentResponse.ThreeDsChallenge  {
        reader.beginObject()
        // These locals are nullable only to mark a key as not yet seen; a null left after the loop
        // means that key was missing.
        var acsUrl: String? = null
        var encodedChallengeRequest: String? = null
        var version: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    // A JSON null here fails at once with unexpectedNull, naming both the property
                    // and the JSON key.
                    acsUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acsUrl", "ACSUrl",
                        reader)
                }

                1 -> {
                    encodedChallengeRequest = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("encodedChallengeRequest",
                        "encodedChallengeRequest", reader)
                }

                2 -> {
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
                        reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing key raises missingProperty; arguments are checked in order, so if several
        // are absent the error names acsUrl first.
        return ConfirmPaymentResponse.ThreeDsChallenge(
                acsUrl = acsUrl ?: throw Util.missingProperty("acsUrl", "ACSUrl", reader),
                encodedChallengeRequest = encodedChallengeRequest ?: throw
                        Util.missingProperty("encodedChallengeRequest", "encodedChallengeRequest",
                        reader),
                version = version ?: throw Util.missingProperty("version", "version", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfirmPaymentResponse.ThreeDsChallenge?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ACSUrl")
        stringAdapter.toJson(writer, value.acsUrl)
        writer.name("encodedChallengeRequest")
        stringAdapter.toJson(writer, value.encodedChallengeRequest)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    override fun toString(): String {
        // 61 = 21 for the prefix, 39 for the class name and 1 for the closing parenthesis.
        return buildString(61) {
            append("GeneratedJsonAdapter(")
            append("ConfirmPaymentResponse.ThreeDsChallenge")
            append(')')
        }
    }
}
