/*
 * Converts the input for updating an unfinished booking between JSON and
 * UpdateUnfinishedBookingInput. Eight of the ten keys are optional, while fromLocationId and
 * passengers must be present and non-null. fromJson tracks each of those two with a flag and
 * records a message in a shared error set rather than failing at once. After the object is closed,
 * the messages are joined and thrown as one JsonDataException, so a caller sees every problem
 * together. toJson writes all ten keys back in the order of options.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class UpdateUnfinishedBookingInputJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateUnfinishedBookingInput>() {
  /**
   * selectName returns the index of the matched name in this list, so each when branch in fromJson
   * must keep the same position.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("arrival", "bookingToken",
      "contact", "created", "departure", "fromLocationId", "itineraryType", "passengers",
      "toLocationId", "ancillaries")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "arrival")

  private val nullableUnfinishedBookingContactInputAdapter:
      JsonAdapter<UpdateUnfinishedBookingInput.UnfinishedBookingContactInput?> =
      moshi.adapter(UpdateUnfinishedBookingInput.UnfinishedBookingContactInput::class.java,
      emptySet(), "contact")

  /**
   * Although typed non-null, this adapter can still return null for a JSON null, which is why
   * fromJson checks its result for fromLocationId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fromLocationId")

  private val nullableItineraryTypeAdapter:
      JsonAdapter<UpdateUnfinishedBookingInput.ItineraryType?> =
      moshi.adapter(UpdateUnfinishedBookingInput.ItineraryType::class.java, emptySet(),
      "itineraryType")

  /**
   * Looks up a List of Passenger. Each element may be null, but fromJson requires the list itself.
   */
  private val listOfNullableEAdapter:
      JsonAdapter<List<UpdateUnfinishedBookingInput.Passenger?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UpdateUnfinishedBookingInput.Passenger::class.java), emptySet(), "passengers")

  private val nullableAncillariesAdapter:
      JsonAdapter<UpdateUnfinishedBookingInput.Ancillaries?> =
      moshi.adapter(UpdateUnfinishedBookingInput.Ancillaries::class.java, emptySet(),
      "ancillaries")

  public override fun fromJson(reader: JsonReader): UpdateUnfinishedBookingInput? {
    // Errors are collected and reported together after the whole object is read.
    var errors: Set<String?> = emptySet()
    var arrival: String? = null
    var bookingToken: String? = null
    var contact: UpdateUnfinishedBookingInput.UnfinishedBookingContactInput? = null
    var created: String? = null
    var departure: String? = null
    var fromLocationId: String? = null
    var itineraryType: UpdateUnfinishedBookingInput.ItineraryType? = null
    var passengers: List<UpdateUnfinishedBookingInput.Passenger?>? = null
    var toLocationId: String? = null
    var ancillaries: UpdateUnfinishedBookingInput.Ancillaries? = null
    // These flags tell an explicit null apart from an absent key, so each of the two fields is
    // reported once, as an unexpected null or as missing, never both.
    var fromLocationIdWasNull = false
    var passengersWereNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> arrival = nullableStringAdapter.fromJson(reader)
        1 -> bookingToken = nullableStringAdapter.fromJson(reader)
        2 -> contact = nullableUnfinishedBookingContactInputAdapter.fromJson(reader)
        3 -> created = nullableStringAdapter.fromJson(reader)
        4 -> departure = nullableStringAdapter.fromJson(reader)
        5 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            // A JSON null here leaves fromLocationId unset and records the error; reading
            // continues so that later problems are also reported.
            errors = errors + Util.unexpectedNull("fromLocationId", "fromLocationId", reader).message
            fromLocationIdWasNull = true
          } else {
            fromLocationId = result
          }
        }
        6 -> itineraryType = nullableItineraryTypeAdapter.fromJson(reader)
        7 -> {
          val result = listOfNullableEAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("passengers", "passengers", reader).message
            passengersWereNull = true
          } else {
            passengers = result
          }
        }
        8 -> toLocationId = nullableStringAdapter.fromJson(reader)
        9 -> ancillaries = nullableAncillariesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Trace: for {"fromLocationId": null} with no passengers key, this check is skipped because
    // the flag is set. The next check adds a missing message for passengers, and both messages end
    // up in one exception.
    if (!fromLocationIdWasNull && fromLocationId == null) {
      errors = errors + Util.missingProperty("fromLocationId", "fromLocationId", reader).message
    }
    if (!passengersWereNull && passengers == null) {
      errors = errors + Util.missingProperty("passengers", "passengers", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Both !! cannot fail here: a null fromLocationId or passengers always left a message in
    // errors, which threw above.
    return UpdateUnfinishedBookingInput(
        arrival = arrival,
        bookingToken = bookingToken,
        contact = contact,
        created = created,
        departure = departure,
        fromLocationId = fromLocationId!!,
        itineraryType = itineraryType,
        passengers = passengers!!,
        toLocationId = toLocationId,
        ancillaries = ancillaries
    )
  }

  public override fun toJson(writer: JsonWriter, value: UpdateUnfinishedBookingInput?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // fromLocationId and passengers are non-null by their types, so those two keys always carry a
    // value in the output.
    writer.beginObject()
    writer.name("arrival")
    nullableStringAdapter.toJson(writer, value.arrival)
    writer.name("bookingToken")
    nullableStringAdapter.toJson(writer, value.bookingToken)
    writer.name("contact")
    nullableUnfinishedBookingContactInputAdapter.toJson(writer, value.contact)
    writer.name("created")
    nullableStringAdapter.toJson(writer, value.created)
    writer.name("departure")
    nullableStringAdapter.toJson(writer, value.departure)
    writer.name("fromLocationId")
    stringAdapter.toJson(writer, value.fromLocationId)
    writer.name("itineraryType")
    nullableItineraryTypeAdapter.toJson(writer, value.itineraryType)
    writer.name("passengers")
    listOfNullableEAdapter.toJson(writer, value.passengers)
    writer.name("toLocationId")
    nullableStringAdapter.toJson(writer, value.toLocationId)
    writer.name("ancillaries")
    nullableAncillariesAdapter.toJson(writer, value.ancillaries)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(UpdateUnfinishedBookingInput)"
}
