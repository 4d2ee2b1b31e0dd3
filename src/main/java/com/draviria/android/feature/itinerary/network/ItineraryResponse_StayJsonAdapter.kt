/*
 * Converts ItineraryResponse.Stay to and from a JSON object with an optional badges list and a
 * required title. fromJson reports a null or absent title through one JsonDataException after the
 * object is fully read, while badges keeps whatever its adapter returns. toJson writes badges and
 * then title.
 */
package com.draviria.android.feature.itinerary.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused", "PropertyName", "SpellCheckingInspection", "LocalVariableName",
    "RedundantExplicitType", "LocalVariableName")
public class ItineraryResponse_StayJsonAdapter(moshi: Moshi) :
    JsonAdapter<ItineraryResponse.Stay>() {
  /**
   * Index 0 is badges and index 1 is title in the when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("badges", "title")

  private val nullableListOfNullableBadgeAdapter: JsonAdapter<List<ItineraryResponse.Badge>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ItineraryResponse.Badge::class.java), emptySet(), "badges")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): ItineraryResponse.Stay? {
    // Problems are collected and reported together once the whole object has been read.
    var errors: Set<String?> = emptySet()
    var badges: List<ItineraryResponse.Badge>? = null
    var title: String? = null
    // This flag is set when title is an explicit JSON null, so the check after the loop adds no
    // second message for it.
    var titleWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // badges
          badges = nullableListOfNullableBadgeAdapter.fromJson(reader)
        }
        1 -> {
          // title
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message
            titleWasNull = true
          } else {
            title = result
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their full values are consumed and ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"badges": []} never sets title or its flag, so this adds a missing-property
    // message and the method throws.
    if (title == null && !titleWasNull) {
      errors = errors + Util.missingProperty("title", "title", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // title cannot be null here, because a null title always added a message and caused the throw
    // above.
    return ItineraryResponse.Stay(
        badges = badges,
        title = title!!
    )
  }

  /**
   * A null Stay is rejected with an exception instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: ItineraryResponse.Stay?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("badges")
    nullableListOfNullableBadgeAdapter.toJson(writer, value.badges)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  /**
   * The capacity of 44 is the 21-character prefix, plus the 22-character type name, plus 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ItineraryResponse.Stay").append(')') }
}
