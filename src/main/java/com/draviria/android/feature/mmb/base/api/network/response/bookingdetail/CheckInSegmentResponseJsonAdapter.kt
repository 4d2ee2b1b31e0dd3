/*
 * Reads and writes CheckInSegmentResponse JSON with Moshi. fromJson walks the object's keys
 * against a fixed name table and stores each value in a local. It records in a bit mask which of
 * the seven defaulted properties appeared and gathers every unexpected null before failing. It
 * then builds the object either directly or with defaults filled in. toJson writes all nine keys
 * in a fixed order through the same shared delegate adapters.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException
import kotlin.collections.joinToString
import org.joda.time.DateTime

class CheckInSegmentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckInSegmentResponse>() {
  /**
   * Key order here fixes the indices selectName returns: 0 to 6 are the defaulted properties
   * tracked in the mask, 7 and 8 are the nullable Ints without defaults, and any other key gives
   * -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("segment_code",
      "status", "merged_boarding_passes", "close_at", "open_at", "passport_deadline_at",
      "passengers", "passport_deadline_hours_before_departure",
      "boarding_pass_expected_hours_before_departure")

  /**
   * Shared by segmentCode and status; each delegate is resolved once from the given Moshi and
   * reused for every read and write.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "segmentCode")

  private val mergedBoardingPassesAdapter: JsonAdapter<List<CheckInBoardingPassResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CheckInBoardingPassResponse::class.java), emptySet(), "mergedBoardingPasses")

  /**
   * One DateTime delegate serves close_at, open_at and passport_deadline_at, so changing date
   * handling for one changes all three.
   */
  private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
      emptySet(), "closeAt")

  private val passengersAdapter: JsonAdapter<List<CheckInPassengerResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CheckInPassengerResponse::class.java),
      emptySet(), "passengers")

  /**
   * The boxed Integer type lets the delegate accept a JSON null and return it as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "passportDeadlineHoursBeforeDeparture")

  override fun fromJson(reader: JsonReader): CheckInSegmentResponse {
    // A Set, so all unexpected-null messages from one object go into a single exception instead of
    // stopping at the first.
    var errors: Set<String?> = emptySet()
    var segmentCode: String? = null
    var status: String? = null
    var mergedBoardingPasses: List<CheckInBoardingPassResponse>? = null
    var closeAt: DateTime? = null
    var openAt: DateTime? = null
    var passportDeadlineAt: DateTime? = null
    var passengers: List<CheckInPassengerResponse>? = null
    var passportDeadlineHoursBeforeDeparture: Int? = null
    var boardingPassExpectedHoursBeforeDeparture: Int? = null
    // Starts with all 32 bits set. Each of keys 0 to 6 clears its own bit when present, even with
    // a null value, so a bit still set means that key was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("segmentCode", "segment_code", reader).message
          } else {
            segmentCode = result
          }
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("status", "status", reader).message
          } else {
            status = result
          }
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          val result = mergedBoardingPassesAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("mergedBoardingPasses", "merged_boarding_passes",
                reader).message
          } else {
            mergedBoardingPasses = result
          }
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          closeAt = nullableDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          openAt = nullableDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          passportDeadlineAt = nullableDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          val result = passengersAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("passengers", "passengers", reader).message
          } else {
            passengers = result
          }
          mask0 = mask0 and (1 shl 6).inv()
        }
        // These two have no mask bit; a missing or null key leaves them null.
        7 -> passportDeadlineHoursBeforeDeparture = nullableIntAdapter.fromJson(reader)
        8 -> boardingPassExpectedHoursBeforeDeparture = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs only after the whole object is consumed, so every null violation is listed, one
    // per line.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // All seven defaulted properties were present in the JSON.
    return if (mask0 == 0xffffff80.toInt()) {
      // The casts hold because a present key with a null value already threw above.
      CheckInSegmentResponse(
          segmentCode = segmentCode as String,
          status = status as String,
          mergedBoardingPasses = mergedBoardingPasses as List<CheckInBoardingPassResponse>,
          closeAt = closeAt,
          openAt = openAt,
          passportDeadlineAt = passportDeadlineAt,
          passengers = passengers as List<CheckInPassengerResponse>,
          passportDeadlineHoursBeforeDeparture = passportDeadlineHoursBeforeDeparture,
          boardingPassExpectedHoursBeforeDeparture = boardingPassExpectedHoursBeforeDeparture
      )
    } else {
      // Properties missing from the JSON fall back to their defaults.
      CheckInSegmentResponse(segmentCode ?: "",
          status ?: "", mergedBoardingPasses ?: listOf(),
          closeAt,
          openAt,
          passportDeadlineAt,
          passengers ?: listOf(),
          passportDeadlineHoursBeforeDeparture,
          boardingPassExpectedHoursBeforeDeparture)
    }
  }

  /**
   * Callers wanting to write null must wrap this adapter in nullSafe(). Whether null dates and
   * Ints appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: CheckInSegmentResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("segment_code")
    stringAdapter.toJson(writer, value.segmentCode)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("merged_boarding_passes")
    mergedBoardingPassesAdapter.toJson(writer, value.mergedBoardingPasses)
    writer.name("close_at")
    nullableDateTimeAdapter.toJson(writer, value.closeAt)
    writer.name("open_at")
    nullableDateTimeAdapter.toJson(writer, value.openAt)
    writer.name("passport_deadline_at")
    nullableDateTimeAdapter.toJson(writer, value.passportDeadlineAt)
    writer.name("passengers")
    passengersAdapter.toJson(writer, value.passengers)
    writer.name("passport_deadline_hours_before_departure")
    nullableIntAdapter.toJson(writer, value.passportDeadlineHoursBeforeDeparture)
    writer.name("boarding_pass_expected_hours_before_departure")
    nullableIntAdapter.toJson(writer, value.boardingPassExpectedHoursBeforeDeparture)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CheckInSegmentResponse").append(')') }
}
