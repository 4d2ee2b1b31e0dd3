/*
 * Reads and writes GenerateSpecificInviteTravelerTokenResponse as a JSON object with one required
 * key, handing the nested value to the Moshi adapter for GenerateInviteTravelerTokenResponse.
 * fromJson records problems as messages while it scans, then throws one JsonDataException that
 * joins them, so a null value and a missing key both end as that exception. toJson refuses a null
 * top-level value.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.invitetoken.GenerateInviteTravelerTokenResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GenerateSpecificInviteTravelerTokenResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GenerateSpecificInviteTravelerTokenResponse>() {
  /**
   * Index 0 from selectName matches only this key; any other name yields -1.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("generateSpecificInviteTravelerToken")

  private val generateInviteTravelerTokenResponseAdapter:
      JsonAdapter<GenerateInviteTravelerTokenResponse> =
          moshi.adapter(GenerateInviteTravelerTokenResponse::class.java, emptySet(),
          "generateSpecificInviteTravelerToken")

  public override fun fromJson(reader: JsonReader): GenerateSpecificInviteTravelerTokenResponse {
    var _errors: Set<String> = emptySet()
    var _generateSpecificInviteTravelerTokenSet: Boolean = false
    reader.beginObject()
    var generateSpecificInviteTravelerToken: GenerateInviteTravelerTokenResponse? = null
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        0 -> {
          val result = generateInviteTravelerTokenResponseAdapter.fromJson(reader)
          if (result != null) {
            generateSpecificInviteTravelerToken = result
            _generateSpecificInviteTravelerTokenSet = true
          } else {
            // A JSON null is recorded, not thrown, so the loop finishes reading the object before
            // failing.
            _errors += Util.unexpectedNull("generateSpecificInviteTravelerToken",
                "generateSpecificInviteTravelerToken", reader).message.orEmpty()
          }
        }

        -1 -> {
          // Unknown keys are consumed, name and value, so the reader stays aligned for the next
          // hasNext.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val isGenerateSpecificInviteTravelerTokenHasErrors = !_generateSpecificInviteTravelerTokenSet
    // Missing is reported only when the key never set a value and no null error was already
    // recorded; e.g. {} gives one missing-property message, while
    // {"generateSpecificInviteTravelerToken": null} gives only the unexpected-null message.
    val isGenerateSpecificInviteTravelerTokenMissing =
        isGenerateSpecificInviteTravelerTokenHasErrors &&
        !_errors.isNotEmpty()
    if (isGenerateSpecificInviteTravelerTokenMissing) {
      _errors += Util.missingProperty("generateSpecificInviteTravelerToken",
          "generateSpecificInviteTravelerToken", reader).message.orEmpty()
    }
    if (_errors.isNotEmpty()) {
      throw JsonDataException(_errors.joinToString("\n"))
    }
    // The non-null assertion holds because reaching this line means no error was recorded, so the
    // set flag was true.
    val result = GenerateSpecificInviteTravelerTokenResponse(
        generateSpecificInviteTravelerToken = generateSpecificInviteTravelerToken!!
    )
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: GenerateSpecificInviteTravelerTokenResponse?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("generateSpecificInviteTravelerToken")
    generateInviteTravelerTokenResponseAdapter.toJson(writer,
        value_.generateSpecificInviteTravelerToken)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(GenerateSpecificInviteTravelerTokenResponse)"
}
