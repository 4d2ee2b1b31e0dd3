/*
 * Reads and writes SocialNetworks, whose two Boolean members are both required. fromJson reads
 * every key first and gathers problems as messages. It decides whether to throw only after
 * endObject, so one JsonDataException can name both keys at once. toJson writes both flags
 * unconditionally.
 */
package com.draviria.android.feature.account.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class SocialNetworksJsonAdapter(moshi: Moshi) : JsonAdapter<SocialNetworks>() {
  private val options: JsonReader.Options = JsonReader.Options.of("facebook", "google")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasFacebook")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SocialNetworks").append(')') }

  override fun fromJson(reader: JsonReader): SocialNetworks {
    // Problems are collected and reported together after the whole object is read.
    var errors: Set<String?> = emptySet()
    var hasFacebook: Boolean? = null
    // Marks a key that was present but null, so the later missing-key check does not add a second
    // message for the same key.
    var hasFacebookUnexpectedNull = false
    var hasGoogle: Boolean? = null
    var hasGoogleUnexpectedNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            // A null here is recorded but reading goes on. A repeated key cannot clear the error,
            // so {"facebook":null,"facebook":true} still throws.
            errors = errors + Util.unexpectedNull("hasFacebook", "facebook", reader).message
            hasFacebookUnexpectedNull = true
          } else {
            hasFacebook = value
          }
        }
        1 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("hasGoogle", "google", reader).message
            hasGoogleUnexpectedNull = true
          } else {
            hasGoogle = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!hasFacebookUnexpectedNull && hasFacebook == null) {
      errors = errors + Util.missingProperty("hasFacebook", "facebook", reader).message
    }
    // Example: {"facebook":true} leaves hasGoogle null without its flag set. A missing-property
    // message for google is then added, and fromJson throws.
    if (hasGoogle == null && !hasGoogleUnexpectedNull) {
      errors = errors + Util.missingProperty("hasGoogle", "google", reader).message
    }
    if (errors.isNotEmpty()) {
      // Messages are joined one per line, and because errors is a Set, identical messages appear
      // only once.
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reaching this point means no error was recorded, which happens only when both values were
    // read as non-null, so the !! assertions hold.
    return SocialNetworks(
        hasFacebook = hasFacebook!!,
        hasGoogle = hasGoogle!!
    )
  }

  override fun toJson(writer: JsonWriter, value: SocialNetworks?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("facebook")
    booleanAdapter.toJson(writer, value.hasFacebook)
    writer.name("google")
    booleanAdapter.toJson(writer, value.hasGoogle)
    writer.endObject()
  }
}
