/*
 * Converts ItineraryResponse.Sector to and from a JSON object with the keys segment_groups, stay,
 * title and duration. Each value is handed to a nested adapter that is taken from the Moshi
 * instance when the adapter is built. fromJson accepts the keys in any order and gathers every
 * null or missing required field into one set of messages, then throws a single JsonDataException
 * so the caller sees all the problems together. segment_groups and title are required, while stay
 * and duration may be null or absent. toJson writes all four keys back in a fixed order.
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
public class ItineraryResponse_SectorJsonAdapter(moshi: Moshi) :
    JsonAdapter<ItineraryResponse.Sector>() {
  /**
   * selectName returns a key's position in this list, so this order must match the numbered
   * branches in fromJson; an unknown key returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("segment_groups", "stay", "title",
      "duration")

  private val listOfSegmentGroupAdapter: JsonAdapter<List<ItineraryResponse.SegmentGroup>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ItineraryResponse.SegmentGroup::class.java), emptySet(), "segmentGroups")

  private val nullableStayAdapter: JsonAdapter<ItineraryResponse.Stay?> =
      moshi.adapter(ItineraryResponse.Stay::class.java, emptySet(), "stay")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableDurationAdapter: JsonAdapter<ItineraryResponse.Duration?> =
      moshi.adapter(ItineraryResponse.Duration::class.java, emptySet(), "duration")

  override fun fromJson(reader: JsonReader): ItineraryResponse.Sector? {
    // Problems are collected and reported together once the whole object has been read.
    var errors: Set<String?> = emptySet()
    var segmentGroups: List<ItineraryResponse.SegmentGroup>? = null
    var stay: ItineraryResponse.Stay? = null
    var title: String? = null
    var duration: ItineraryResponse.Duration? = null
    // These flags record an explicit JSON null, so the missing-property checks after the loop do
    // not add a second message for the same field.
    var segmentGroupsWasNull = false
    var titleWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // segmentGroups
          val result = listOfSegmentGroupAdapter.fromJson(reader)
          // A null is recorded and reading goes on. If the key appears again later with a list,
          // segmentGroups gets filled, but the earlier message still causes the throw.
          if (result == null) {
            errors = errors + Util.unexpectedNull("segmentGroups", "segment_groups",
                reader).message
            segmentGroupsWasNull = true
          } else {
            segmentGroups = result
          }
        }
        1 -> {
          // stay
          stay = nullableStayAdapter.fromJson(reader)
        }
        2 -> {
          // title
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message
            titleWasNull = true
          } else {
            title = result
          }
        }
        3 -> {
          // duration
          duration = nullableDurationAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has already moved past the unknown key, and skipValue then consumes its whole
          // value, nested content included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"stay": null} leaves both required fields unset and unflagged, so two
    // missing-property messages are joined with a newline in the exception.
    if (!segmentGroupsWasNull && segmentGroups == null) {
      errors = errors + Util.missingProperty("segmentGroups", "segment_groups", reader).message
    }
    if (title == null && !titleWasNull) {
      errors = errors + Util.missingProperty("title", "title", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! cannot fail here, because any unset required field added a message above and the
    // method threw.
    return ItineraryResponse.Sector(
        segmentGroups = segmentGroups!!,
        stay = stay,
        title = title!!,
        duration = duration
    )
  }

  /**
   * A null value is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: ItineraryResponse.Sector?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("segment_groups")
    listOfSegmentGroupAdapter.toJson(writer, value.segmentGroups)
    writer.name("stay")
    nullableStayAdapter.toJson(writer, value.stay)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("duration")
    nullableDurationAdapter.toJson(writer, value.duration)
    writer.endObject()
  }

  /**
   * The capacity of 46 is the 21-character prefix, plus the 24-character type name, plus 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ItineraryResponse.Sector").append(')') }
}
