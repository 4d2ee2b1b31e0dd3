/*
 * Converts ItineraryResponse.Segment to and from a JSON object with eleven keys, covering
 * endpoints, timing, vehicle and optional extra information. fromJson walks the object once and
 * dispatches each recognized key by its index in options to a typed adapter from Moshi. Four
 * fields are required: arrival, departure, duration and vehicle_type. A null or absent value for
 * any of them is collected as a message and then thrown together with the others in one
 * JsonDataException. The other seven fields are stored as their adapters return them, so they may
 * be null. toJson writes all eleven keys in the same order as options.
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
public class ItineraryResponse_SegmentJsonAdapter(moshi: Moshi) :
    JsonAdapter<ItineraryResponse.Segment>() {
  /**
   * These names map to the indices 0 to 10 used in fromJson's when branches, so this list and
   * those branch numbers must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("additional_info_groups",
      "arrival", "cabin_class", "carrier", "connection_number", "departure", "duration", "layover",
      "vehicle_type", "hidden_arrival_info", "throw_away_info")

  private val nullableListOfAdditionalInfoGroupAdapter:
      JsonAdapter<List<ItineraryResponse.AdditionalInfoGroup>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ItineraryResponse.AdditionalInfoGroup::class.java), emptySet(),
      "additionalInfoGroups")

  /**
   * The same adapter parses both arrival and departure, and the field names passed to the error
   * helpers tell the two apart in messages.
   */
  private val destinationAdapter: JsonAdapter<ItineraryResponse.Destination> =
      moshi.adapter(ItineraryResponse.Destination::class.java, emptySet(), "arrival")

  private val nullableCabinClassAdapter: JsonAdapter<ItineraryResponse.CabinClass?> =
      moshi.adapter(ItineraryResponse.CabinClass::class.java, emptySet(), "cabinClass")

  private val nullableCarrierAdapter: JsonAdapter<ItineraryResponse.Carrier?> =
      moshi.adapter(ItineraryResponse.Carrier::class.java, emptySet(), "carrier")

  private val nullableConnectionNumberAdapter: JsonAdapter<ItineraryResponse.ConnectionNumber?> =
      moshi.adapter(ItineraryResponse.ConnectionNumber::class.java, emptySet(),
      "connectionNumber")

  /**
   * Unlike in the Sector adapter, duration is required here, so a null result from this adapter is
   * treated as an error.
   */
  private val durationAdapter: JsonAdapter<ItineraryResponse.Duration> =
      moshi.adapter(ItineraryResponse.Duration::class.java, emptySet(), "duration")

  private val nullableLayoverAdapter: JsonAdapter<ItineraryResponse.Layover?> =
      moshi.adapter(ItineraryResponse.Layover::class.java, emptySet(), "layover")

  /**
   * vehicle_type is required, and its nulls and absences go through the same flag-and-message path
   * as the other required fields.
   */
  private val vehicleTypeAdapter: JsonAdapter<ItineraryResponse.VehicleType> =
      moshi.adapter(ItineraryResponse.VehicleType::class.java, emptySet(), "vehicleType")

  private val nullableHiddenArrivalInfoAdapter: JsonAdapter<ItineraryResponse.HiddenArrivalInfo?>
      = moshi.adapter(ItineraryResponse.HiddenArrivalInfo::class.java, emptySet(),
      "hiddenArrivalInfo")

  private val nullableThrowAwayInfoAdapter: JsonAdapter<ItineraryResponse.ThrowAwayInfo?> =
      moshi.adapter(ItineraryResponse.ThrowAwayInfo::class.java, emptySet(), "throwAwayInfo")

  override fun fromJson(reader: JsonReader): ItineraryResponse.Segment? {
    // Problems are collected and reported together once the whole object has been read.
    var errors: Set<String?> = emptySet()
    var additionalInfoGroups: List<ItineraryResponse.AdditionalInfoGroup>? = null
    var arrival: ItineraryResponse.Destination? = null
    var cabinClass: ItineraryResponse.CabinClass? = null
    var carrier: ItineraryResponse.Carrier? = null
    var connectionNumber: ItineraryResponse.ConnectionNumber? = null
    var departure: ItineraryResponse.Destination? = null
    var duration: ItineraryResponse.Duration? = null
    var layover: ItineraryResponse.Layover? = null
    var vehicleType: ItineraryResponse.VehicleType? = null
    var hiddenArrivalInfo: ItineraryResponse.HiddenArrivalInfo? = null
    var throwAwayInfo: ItineraryResponse.ThrowAwayInfo? = null
    // There is one flag per required field. Each flag is set only when JSON null was read, so each
    // required field gets at most one message.
    var arrivalWasNull = false
    var departureWasNull = false
    var durationWasNull = false
    var vehicleTypeWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Optional fields are assigned directly, so a JSON null or a missing key both leave the
        // value null without any error.
        0 -> {
          // additionalInfoGroups
          additionalInfoGroups = nullableListOfAdditionalInfoGroupAdapter.fromJson(reader)
        }
        1 -> {
          // arrival
          val result = destinationAdapter.fromJson(reader)
          // Recording the error and continuing lets one exception list every bad field instead of
          // stopping at the first.
          if (result == null) {
            errors = errors + Util.unexpectedNull("arrival", "arrival", reader).message
            arrivalWasNull = true
          } else {
            arrival = result
          }
        }
        2 -> {
          // cabinClass
          cabinClass = nullableCabinClassAdapter.fromJson(reader)
        }
        3 -> {
          // carrier
          carrier = nullableCarrierAdapter.fromJson(reader)
        }
        4 -> {
          // connectionNumber
          connectionNumber = nullableConnectionNumberAdapter.fromJson(reader)
        }
        5 -> {
          // departure
          val result = destinationAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("departure", "departure", reader).message
            departureWasNull = true
          } else {
            departure = result
          }
        }
        6 -> {
          // duration
          val result = durationAdapter.fromJson(reader)
          // A null duration is reported and flagged, so the later missing-property check does not
          // add a second message for it.
          if (result == null) {
            errors = errors + Util.unexpectedNull("duration", "duration", reader).message
            durationWasNull = true
          } else {
            duration = result
          }
        }
        7 -> {
          // layover
          layover = nullableLayoverAdapter.fromJson(reader)
        }
        8 -> {
          // vehicleType
          val result = vehicleTypeAdapter.fromJson(reader)
          // Enum-like or object adapters for vehicle_type may yield null for JSON null, and that
          // result is reported here instead of reaching the constructor.
          if (result == null) {
            errors = errors + Util.unexpectedNull("vehicleType", "vehicle_type", reader).message
            vehicleTypeWasNull = true
          } else {
            vehicleType = result
          }
        }
        9 -> {
          // hiddenArrivalInfo
          hiddenArrivalInfo = nullableHiddenArrivalInfoAdapter.fromJson(reader)
        }
        10 -> {
          // throwAwayInfo
          throwAwayInfo = nullableThrowAwayInfoAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The entire value under an unrecognized key is consumed, nested content included, so
          // parsing continues at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"arrival": null, "duration": {}} produces an unexpected-null message for arrival
    // in the loop, then missing-property messages for departure and vehicle_type here, giving
    // three lines in total.
    if (!arrivalWasNull && arrival == null) {
      errors = errors + Util.missingProperty("arrival", "arrival", reader).message
    }
    if (!departureWasNull && departure == null) {
      errors = errors + Util.missingProperty("departure", "departure", reader).message
    }
    if (!durationWasNull && duration == null) {
      errors = errors + Util.missingProperty("duration", "duration", reader).message
    }
    if (!vehicleTypeWasNull && vehicleType == null) {
      errors = errors + Util.missingProperty("vehicleType", "vehicle_type", reader).message
    }
    // The messages are joined with newlines, and because errors is a Set, duplicate messages
    // appear only once.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The four !! operators cannot throw, because any of those fields still null would have added
    // a message and caused the throw above.
    return ItineraryResponse.Segment(
        additionalInfoGroups = additionalInfoGroups,
        arrival = arrival!!,
        cabinClass = cabinClass,
        carrier = carrier,
        connectionNumber = connectionNumber,
        departure = departure!!,
        duration = duration!!,
        layover = layover,
        vehicleType = vehicleType!!,
        hiddenArrivalInfo = hiddenArrivalInfo,
        throwAwayInfo = throwAwayInfo
    )
  }

  /**
   * A null value throws instead of writing JSON null. Each of the eleven keys is then written by
   * the same adapter that parses it.
   */
  override fun toJson(writer: JsonWriter, value: ItineraryResponse.Segment?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("additional_info_groups")
    nullableListOfAdditionalInfoGroupAdapter.toJson(writer, value.additionalInfoGroups)
    writer.name("arrival")
    destinationAdapter.toJson(writer, value.arrival)
    writer.name("cabin_class")
    nullableCabinClassAdapter.toJson(writer, value.cabinClass)
    writer.name("carrier")
    nullableCarrierAdapter.toJson(writer, value.carrier)
    writer.name("connection_number")
    nullableConnectionNumberAdapter.toJson(writer, value.connectionNumber)
    writer.name("departure")
    destinationAdapter.toJson(writer, value.departure)
    writer.name("duration")
    durationAdapter.toJson(writer, value.duration)
    writer.name("layover")
    nullableLayoverAdapter.toJson(writer, value.layover)
    writer.name("vehicle_type")
    vehicleTypeAdapter.toJson(writer, value.vehicleType)
    writer.name("hidden_arrival_info")
    nullableHiddenArrivalInfoAdapter.toJson(writer, value.hiddenArrivalInfo)
    writer.name("throw_away_info")
    nullableThrowAwayInfoAdapter.toJson(writer, value.throwAwayInfo)
    writer.endObject()
  }

  /**
   * The capacity of 47 is the 21-character prefix, plus the 25-character type name, plus 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ItineraryResponse.Segment").append(')') }
}
