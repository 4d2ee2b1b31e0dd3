/*
 * Converts ItineraryResponse.SegmentGroup to and from a JSON object with the keys segments,
 * segment_group_type, badges, footer_badges and title. fromJson reads the keys in any order into
 * local variables. It notes each required field that came as an explicit null or never appeared,
 * and after the object closes it throws one JsonDataException carrying every message. Only
 * segments and segment_group_type are required; the two badge lists and title keep whatever their
 * adapters return, null included. toJson emits the five keys in the order listed above.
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
public class ItineraryResponse_SegmentGroupJsonAdapter(moshi: Moshi) :
    JsonAdapter<ItineraryResponse.SegmentGroup>() {
  /**
   * The indices 0 to 4 used by the when branches in fromJson come from this order, so adding or
   * moving a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("segments", "segment_group_type",
      "badges", "footer_badges", "title")

  private val listOfSegmentAdapter: JsonAdapter<List<ItineraryResponse.Segment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ItineraryResponse.Segment::class.java), emptySet(), "segments")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "segmentGroupType")

  /**
   * One adapter instance serves both badges and footer_badges, because both hold a nullable list
   * of Badge.
   */
  private val nullableListOfNullableBadgeAdapter: JsonAdapter<List<ItineraryResponse.Badge>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ItineraryResponse.Badge::class.java), emptySet(), "badges")

  /**
   * This is kept separate from stringAdapter because title accepts null, whereas
   * segment_group_type treats null as an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  override fun fromJson(reader: JsonReader): ItineraryResponse.SegmentGroup? {
    // Problems are collected and reported together once the whole object has been read.
    var errors: Set<String?> = emptySet()
    var segments: List<ItineraryResponse.Segment>? = null
    var segmentGroupType: String? = null
    var badges: List<ItineraryResponse.Badge>? = null
    var footerBadges: List<ItineraryResponse.Badge>? = null
    var title: String? = null
    // A flag set to true means the null was already reported, which suppresses the
    // missing-property message for that field after the loop.
    var segmentsWasNull = false
    var segmentGroupTypeWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // segments
          val result = listOfSegmentAdapter.fromJson(reader)
          // The error is stored instead of thrown, so the remaining keys are still read and their
          // problems reported in the same exception.
          if (result == null) {
            errors = errors + Util.unexpectedNull("segments", "segments", reader).message
            segmentsWasNull = true
          } else {
            segments = result
          }
        }
        1 -> {
          // segmentGroupType
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("segmentGroupType", "segment_group_type",
                reader).message
            segmentGroupTypeWasNull = true
          } else {
            segmentGroupType = result
          }
        }
        2 -> {
          // badges
          badges = nullableListOfNullableBadgeAdapter.fromJson(reader)
        }
        3 -> {
          // footerBadges
          footerBadges = nullableListOfNullableBadgeAdapter.fromJson(reader)
        }
        4 -> {
          // title
          title = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole value of an unrecognized key is consumed, so extra server fields do not
          // break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"segment_group_type": null, "title": "x"} yields an unexpected-null message for
    // segment_group_type here plus a missing-property message for segments, which makes two lines
    // in the exception.
    if (!segmentsWasNull && segments == null) {
      errors = errors + Util.missingProperty("segments", "segments", reader).message
    }
    if (!segmentGroupTypeWasNull && segmentGroupType == null) {
      errors = errors + Util.missingProperty("segmentGroupType", "segment_group_type",
          reader).message
    }
    // errors is a Set, so identical messages collapse into one line.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reaching this point means both required values were read as non-null, so the !! operators do
    // not throw.
    return ItineraryResponse.SegmentGroup(
        segments = segments!!,
        segmentGroupType = segmentGroupType!!,
        badges = badges,
        footerBadges = footerBadges,
        title = title
    )
  }

  override fun toJson(writer: JsonWriter, value: ItineraryResponse.SegmentGroup?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("segments")
    listOfSegmentAdapter.toJson(writer, value.segments)
    writer.name("segment_group_type")
    stringAdapter.toJson(writer, value.segmentGroupType)
    writer.name("badges")
    nullableListOfNullableBadgeAdapter.toJson(writer, value.badges)
    writer.name("footer_badges")
    nullableListOfNullableBadgeAdapter.toJson(writer, value.footerBadges)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  /**
   * The capacity of 52 is the 21-character prefix, plus the 30-character type name, plus 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ItineraryResponse.SegmentGroup").append(')') }
}
