/*
 * Reads and writes the JSON object for one passenger's check-in result. fromJson walks the
 * object's keys once. It matches each key against options by index and hands the value to the
 * delegate adapter built for that field. Errors are not thrown one at a time: nulls in required
 * fields and required keys absent after the loop are gathered in missingBits and thrown together
 * as one JsonDataException. Only airport_fee may be null or absent, unknown keys are skipped, and
 * toJson writes the four keys back in a fixed order.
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

class CheckInPassengerResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckInPassengerResponse>() {
  /**
   * The position of each name is the index selectName returns, so this order must match the when
   * branches 0 to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("passenger_id", "status",
      "airport_fee", "boarding_passes")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "passengerId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val nullableAirportFeeAdapter:
      JsonAdapter<CheckInPassengerResponse.AirportFee?> = moshi.adapter(CheckInPassengerResponse.AirportFee::class.java,
      emptySet(), "airportFee")

  private val listOfBoardingPassResponseAdapter:
      JsonAdapter<List<CheckInBoardingPassResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      CheckInBoardingPassResponse::class.java), emptySet(), "boardingPasses")

  override fun fromJson(reader: JsonReader): CheckInPassengerResponse {
    var passengerId: Int? = null
    var status: String? = null
    var airportFee: CheckInPassengerResponse.AirportFee? = null
    var boardingPasses: List<CheckInBoardingPassResponse>? = null
    // Collects every problem so one exception can report them all; as a set, identical messages
    // are kept once.
    var missingBits: Set<String?> = emptySet()

    reader.beginObject()
    // These flags mark a field already reported as an explicit null, so the absence checks after
    // the loop do not add a second message for it.
    var passengerId_set = false
    var status_set = false
    var boardingPasses_set = false
    while (reader.hasNext()) {
      // selectName yields the key's index in options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        0 -> {
          val tmp_passengerId = intAdapter.fromJson(reader)
          if (tmp_passengerId == null) {
            // The field stays null and the loop keeps reading, so later errors in the same object
            // are still collected.
            missingBits = missingBits + Util.unexpectedNull("passengerId", "passenger_id", reader).message
            passengerId_set = true
          } else {
            // If the key appears twice, the later value overwrites the earlier one.
            passengerId = tmp_passengerId
          }
        }
        1 -> {
          val tmp_status = stringAdapter.fromJson(reader)
          if (tmp_status == null) {
            missingBits = missingBits + Util.unexpectedNull("status", "status", reader).message
            status_set = true
          } else {
            status = tmp_status
          }
        }
        2 -> {
          // There is no null check here, so an explicit null and an absent key both leave
          // airportFee null.
          airportFee = nullableAirportFeeAdapter.fromJson(reader)
        }
        3 -> {
          val tmp_boardingPasses = listOfBoardingPassResponseAdapter.fromJson(reader)
          if (tmp_boardingPasses == null) {
            missingBits = missingBits + Util.unexpectedNull("boardingPasses", "boarding_passes", reader).message
            boardingPasses_set = true
          } else {
            boardingPasses = tmp_boardingPasses
          }
        }
        -1 -> {
          // Both the name and its value must be skipped to keep the reader positioned on the next
          // key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"status":"OK","boarding_passes":[]} leaves passengerId null with its flag false,
    // so a missing-property message is added.
    if (!passengerId_set && passengerId == null) {
      missingBits = missingBits + Util.missingProperty("passengerId", "passenger_id", reader).message
    }
    if (!status_set && status == null) {
      missingBits = missingBits + Util.missingProperty("status", "status", reader).message
    }
    if (!boardingPasses_set && boardingPasses == null) {
      missingBits = missingBits + Util.missingProperty("boardingPasses", "boarding_passes", reader).message
    }

    if (missingBits.isNotEmpty()) {
      throw JsonDataException(missingBits.joinToString(
      separator = "\n")
      )
    }

    // These non-null assertions hold because any required field still null would have added a
    // message and thrown above.
    return CheckInPassengerResponse(
        passengerId = passengerId!!,
        status = status!!,
        airportFee = airportFee,
        boardingPasses = boardingPasses!!
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckInPassengerResponse?) {
    // A null value is rejected, so a nullable value must be written through a null-safe wrapper of
    // this adapter.
    if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("passenger_id")
    intAdapter.toJson(writer, value.passengerId)

    writer.name("status")
    stringAdapter.toJson(writer, value.status)

    writer.name("airport_fee")
    // airport_fee is always written, and the nullable delegate handles the case where the fee is
    // null.
    nullableAirportFeeAdapter.toJson(writer, value.airportFee)

    writer.name("boarding_passes")
    listOfBoardingPassResponseAdapter.toJson(writer, value.boardingPasses)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("CheckInPassengerResponse").append(')')
  }
}
