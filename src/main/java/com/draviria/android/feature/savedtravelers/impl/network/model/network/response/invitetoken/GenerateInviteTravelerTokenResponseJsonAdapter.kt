/*
 * Converts GenerateInviteTravelerTokenResponse to and from a JSON object with one "linkingToken"
 * key. The constructor has no default for linkingToken, so fromJson keeps no mask: an absent key
 * and an explicit null both give null. toJson writes the "linkingToken" name on each call.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response.invitetoken

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class GenerateInviteTravelerTokenResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GenerateInviteTravelerTokenResponse>() {
  /**
   * "linkingToken" is index 0, the first branch below; any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("linkingToken")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "linkingToken")

  override fun fromJson(reader: JsonReader): GenerateInviteTravelerTokenResponse {
    val errors: Set<String> = emptySet()
    var linkingToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key repeats, the last value wins.
        0 -> linkingToken = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Built the same way whether or not "linkingToken" appeared.
    return GenerateInviteTravelerTokenResponse(
        linkingToken = linkingToken
    )
  }

  override fun toJson(writer: JsonWriter, value: GenerateInviteTravelerTokenResponse?) {
    // Writes only non-null values; wrap this adapter with nullSafe() to write a null response.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("linkingToken")
    nullableStringAdapter.toJson(writer, value.linkingToken)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("GenerateInviteTravelerTokenResponse").append(')') }
}
