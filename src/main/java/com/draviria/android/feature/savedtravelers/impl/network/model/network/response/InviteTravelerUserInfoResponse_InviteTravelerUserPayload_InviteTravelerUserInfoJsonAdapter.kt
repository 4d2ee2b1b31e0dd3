/*
 * Converts InviteTravelerUserInfo between JSON and Kotlin with Moshi. linkingToken is required,
 * while the nested name object and the isOwner flag may be absent or null. fromJson reads each
 * known key with its own adapter and gathers problems with linkingToken into errors instead of
 * stopping at the first one. It throws a single JsonDataException after the object is closed.
 * toJson writes all three keys in a fixed order.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class InviteTravelerUserInfoResponse_InviteTravelerUserPayload_InviteTravelerUserInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InviteTravelerUserInfoResponse.InviteTravelerUserPayload.InviteTravelerUserInfo>()
    {
  /**
   * The indices are 0 for linkingToken, 1 for name and 2 for isOwner, matching the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("linkingToken", "name",
      "isOwner")

  /**
   * The adapter is typed as non-null String, but it can still return null for a JSON null. The
   * check in fromJson turns that into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "linkingToken")

  /**
   * The nested "name" object is decoded by whatever adapter Moshi supplies for
   * InviteTravelerUserInfoResponse.Name.
   */
  private val nullableNameAdapter: JsonAdapter<InviteTravelerUserInfoResponse.Name?> =
      moshi.adapter(InviteTravelerUserInfoResponse.Name::class.java, emptySet(), "name")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null gives a null isOwner rather than
   * failing on a primitive.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isOwner")

  override fun toString(): String = "GeneratedJsonAdapter(InviteTravelerUserInfoResponse.InviteTravelerUserPayload.InviteTravelerUserInfo)"

  override fun fromJson(reader: JsonReader): InviteTravelerUserInfoResponse.InviteTravelerUserPayload.InviteTravelerUserInfo
      {
    var errors: Set<String?> = emptySet()
    var linkingToken: String? = null
    // This flag tells an explicit null apart from a missing key, so each case reports exactly one
    // message.
    var linkingTokenWasNull = false
    var name: InviteTravelerUserInfoResponse.Name? = null
    var isOwner: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            // Collect the error and keep reading so all problems are reported together.
            errors = errors + Util.unexpectedNull("linkingToken", "linkingToken", reader).message
            // Setting the flag stops the check after endObject from adding a second "missing"
            // message for the same key.
            linkingTokenWasNull = true
          } else {
            linkingToken = value
          }
        }
        1 -> name = nullableNameAdapter.fromJson(reader)
        2 -> isOwner = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"name":{"full":"A"}} adds a missing-property message. {"linkingToken":null} only has the
    // unexpected-null message from the loop.
    if (linkingToken == null && !linkingTokenWasNull) {
      errors = errors + Util.missingProperty("linkingToken", "linkingToken", reader).message
    }
    if (errors.isNotEmpty()) {
      // All collected messages go into one exception, one per line.
      throw JsonDataException(errors.joinToString("\n"))
    }
    return InviteTravelerUserInfoResponse.InviteTravelerUserPayload.InviteTravelerUserInfo(
        linkingToken = linkingToken as String,
        name = name,
        isOwner = isOwner
    )
  }

  override fun toJson(writer: JsonWriter,
      value: InviteTravelerUserInfoResponse.InviteTravelerUserPayload.InviteTravelerUserInfo?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("linkingToken")
    stringAdapter.toJson(writer, value.linkingToken)
    writer.name("name")
    nullableNameAdapter.toJson(writer, value.name)
    writer.name("isOwner")
    nullableBooleanAdapter.toJson(writer, value.isOwner)
    writer.endObject()
  }
}
