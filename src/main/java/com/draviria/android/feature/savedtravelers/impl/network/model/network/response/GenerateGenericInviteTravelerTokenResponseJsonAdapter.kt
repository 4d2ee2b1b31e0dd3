/*
 * Reads and writes GenerateGenericInviteTravelerTokenResponse, whose one required key is
 * `"generateGenericInviteTravelerToken"`. Its value is decoded by the adapter Moshi returns for
 * GenerateInviteTravelerTokenResponse. Unknown keys are skipped. Problems are gathered into a set
 * of messages and thrown as one JsonDataException after the object closes. Writing refuses a null
 * response and always emits the single key.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.invitetoken.GenerateInviteTravelerTokenResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class GenerateGenericInviteTravelerTokenResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GenerateGenericInviteTravelerTokenResponse>() {
    /**
     * Index 0 of these options is the only key the read loop keeps; `selectName` returns -1 for
     * anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("generateGenericInviteTravelerToken")

    /**
     * The third argument names the property, which Moshi can use in its messages about this field.
     */
    private val generateInviteTravelerTokenResponseAdapter: JsonAdapter<GenerateInviteTravelerTokenResponse> =
        moshi.adapter(
            GenerateInviteTravelerTokenResponse::class.java,
            emptySet(),
            "generateGenericInviteTravelerToken",
        )

    override fun fromJson(reader: JsonReader): GenerateGenericInviteTravelerTokenResponse {
        // A set, so identical messages from a repeated key are reported once.
        var errors = emptySet<String?>()
        var generateGenericInviteTravelerToken: GenerateInviteTravelerTokenResponse? = null
        // Set when the property is present but null, so it is not also reported as missing
        var tokenWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The nested adapter may return null; that is recorded as an error here, not
                    // treated as an absent field.
                    val value = generateInviteTravelerTokenResponseAdapter.fromJson(reader)
                    if (value != null) {
                        generateGenericInviteTravelerToken = value
                    } else {
                        // The message includes the reader's current path, which points to where
                        // the null was found.
                        errors = errors + Util.unexpectedNull(
                            "generateGenericInviteTravelerToken",
                            "generateGenericInviteTravelerToken",
                            reader,
                        ).message
                        // This flag keeps the missing-property check below from adding a second
                        // message for the same null.
                        tokenWasNull = true
                    }
                }
            }
        }
        reader.endObject()
        // Example: `{}` adds only the missing-property message.
        // `{"generateGenericInviteTravelerToken":null}` adds only the unexpected-null message. A
        // valid nested object adds neither.
        if (generateGenericInviteTravelerToken == null && !tokenWasNull) {
            errors = errors + Util.missingProperty(
                "generateGenericInviteTravelerToken",
                "generateGenericInviteTravelerToken",
                reader,
            ).message
        }

        // Joining with newlines lets one exception carry every message. A body can hold several
        // only if the key repeats, for example null first and then a value.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // The `!!` is reached only when the field was decoded non-null, since a null field always
        // leaves a message that makes the code above throw.
        return GenerateGenericInviteTravelerTokenResponse(
            generateGenericInviteTravelerToken = generateGenericInviteTravelerToken!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: GenerateGenericInviteTravelerTokenResponse?) {
        // Null is refused; wrap with `nullSafe()` to write JSON null.
        value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        _jsonWrite(writer, value)
    }

    private fun _jsonWrite(writer: JsonWriter, value: GenerateGenericInviteTravelerTokenResponse) {
        writer.beginObject()
        writer.name("generateGenericInviteTravelerToken")
        // The nested adapter writes the token result object under the single key.
        generateInviteTravelerTokenResponseAdapter.toJson(writer, value.generateGenericInviteTravelerToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GenerateGenericInviteTravelerTokenResponse)"
}
