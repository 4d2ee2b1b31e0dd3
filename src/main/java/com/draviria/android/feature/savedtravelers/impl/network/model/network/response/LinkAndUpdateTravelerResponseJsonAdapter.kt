/*
 * Converts LinkAndUpdateTravelerResponse between JSON and Kotlin with Moshi. It has one required
 * key, linkAndUpdateTraveler, whose value is handed to the adapter Moshi supplies for the sealed
 * LinkTravelerPayload type. fromJson collects a null or missing payload as error messages and
 * throws them together after endObject. toJson writes the same single key.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class LinkAndUpdateTravelerResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LinkAndUpdateTravelerResponse>() {
  /**
   * Only "linkAndUpdateTraveler" is recognised, at index 0, and every other key is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("linkAndUpdateTraveler")

  /**
   * Which LinkTravelerPayload subclass comes back depends entirely on the adapter Moshi returns
   * for that sealed type.
   */
  private val linkTravelerPayloadAdapter: JsonAdapter<LinkAndUpdateTravelerResponse.LinkTravelerPayload>
      = moshi.adapter(LinkAndUpdateTravelerResponse.LinkTravelerPayload::class.java, emptySet(),
      "linkAndUpdateTraveler")

  override fun toString(): String = "GeneratedJsonAdapter(LinkAndUpdateTravelerResponse)"

  override fun fromJson(reader: JsonReader): LinkAndUpdateTravelerResponse {
    var errors: Set<String?> = emptySet()
    var linkAndUpdateTraveler: LinkAndUpdateTravelerResponse.LinkTravelerPayload? = null
    // This flag separates an explicit null from an absent key, so the check after endObject
    // reports only the missing case.
    var linkAndUpdateTravelerWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null payload comes back as null from here and is recorded as an error, not
          // returned.
          val value = linkTravelerPayloadAdapter.fromJson(reader)
          if (value == null) {
            // Collect the error and keep reading so all problems are reported together.
            errors = errors + Util.unexpectedNull("linkAndUpdateTraveler",
                "linkAndUpdateTraveler", reader).message
            linkAndUpdateTravelerWasNull = true
          } else {
            linkAndUpdateTraveler = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {} records a missing-property message, while {"linkAndUpdateTraveler":null} has
    // already recorded its unexpected-null message and adds nothing here.
    if (linkAndUpdateTraveler == null && !linkAndUpdateTravelerWasNull) {
      errors = errors + Util.missingProperty("linkAndUpdateTraveler", "linkAndUpdateTraveler",
          reader).message
    }
    if (errors.isNotEmpty()) {
      // Messages are joined with newlines, so every problem appears in one exception.
      throw JsonDataException(errors.joinToString("\n"))
    }
    return LinkAndUpdateTravelerResponse(
        linkAndUpdateTraveler = linkAndUpdateTraveler as LinkAndUpdateTravelerResponse.LinkTravelerPayload
    )
  }

  override fun toJson(writer: JsonWriter, value: LinkAndUpdateTravelerResponse?) {
    // A null response is refused, and nullSafe() is needed to write one.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("linkAndUpdateTraveler")
    // Serialisation of the payload is delegated to the same adapter used for reading.
    linkTravelerPayloadAdapter.toJson(writer, value.linkAndUpdateTraveler)
    writer.endObject()
  }
}
