/*
 * Reads and writes InviteTravelerUserInfoResponse as a JSON object with one required key,
 * inviteTravelerUserInfo, delegating the nested object to the sealed payload adapter obtained from
 * Moshi. fromJson gathers errors while reading the whole object, then throws a single
 * JsonDataException, so a caller never receives a response without a payload.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InviteTravelerUserInfoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InviteTravelerUserInfoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("inviteTravelerUserInfo")

  /**
   * Moshi resolves this to the __typename-based payload adapter; because that adapter returns null
   * for an unknown __typename, such input reaches the unexpected-null branch below.
   */
  private val inviteTravelerUserPayloadAdapter:
      JsonAdapter<InviteTravelerUserInfoResponse.InviteTravelerUserPayload> =
          moshi.adapter(InviteTravelerUserInfoResponse.InviteTravelerUserPayload::class.java,
          emptySet(), "inviteTravelerUserInfo")

  public override fun fromJson(reader: JsonReader): InviteTravelerUserInfoResponse {
    var _errors: Set<String> = emptySet()
    var _inviteTravelerUserInfoSet: Boolean = false
    reader.beginObject()
    var inviteTravelerUserInfo: InviteTravelerUserInfoResponse.InviteTravelerUserPayload? = null
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        0 -> {
          val result = inviteTravelerUserPayloadAdapter.fromJson(reader)
          if (result != null) {
            inviteTravelerUserInfo = result
            _inviteTravelerUserInfoSet = true
          } else {
            // Example: {"inviteTravelerUserInfo": {"__typename": "Other"}} decodes the payload to
            // null and ends here as an unexpected-null error.
            _errors += Util.unexpectedNull("inviteTravelerUserInfo", "inviteTravelerUserInfo",
                reader).message.orEmpty()
          }
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val isInviteTravelerUserInfoHasErrors = !_inviteTravelerUserInfoSet
    // Flag a missing key only when no null error exists, so each failure produces one message, not
    // two.
    val isInviteTravelerUserInfoMissing = isInviteTravelerUserInfoHasErrors &&
        !_errors.isNotEmpty()
    if (isInviteTravelerUserInfoMissing) {
      _errors += Util.missingProperty("inviteTravelerUserInfo", "inviteTravelerUserInfo", reader).message.orEmpty()
    }
    if (_errors.isNotEmpty()) {
      throw JsonDataException(_errors.joinToString("\n"))
    }
    val result = InviteTravelerUserInfoResponse(
        inviteTravelerUserInfo = inviteTravelerUserInfo!!
    )
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: InviteTravelerUserInfoResponse?) {
    // Nullable values need to go through nullSafe(); this adapter writes only non-null responses.
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("inviteTravelerUserInfo")
    inviteTravelerUserPayloadAdapter.toJson(writer, value_.inviteTravelerUserInfo)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(InviteTravelerUserInfoResponse)"
}
