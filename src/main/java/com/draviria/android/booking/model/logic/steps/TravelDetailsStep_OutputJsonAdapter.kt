/*
 * Converts TravelDetailsStep.Output to and from JSON with Moshi, handing each of its four
 * properties to a child adapter that is looked up once in the constructor. fromJson matches each
 * name by index against a prebuilt options table and skips names it does not know. It requires all
 * four properties to be present and non-null, throwing through Moshi's Util helpers otherwise.
 * toJson writes the same four names in a fixed order and rejects a null value.
 */
package com.draviria.android.booking.model.logic.steps

import com.draviria.android.booking.model.bookflight.ContactInfo
import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TravelDetailsStep_OutputJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TravelDetailsStep.Output>() {

  /**
   * Each name's position here is the index selectName returns, so this order must match the 0 to 3
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contactInfo",
      "isThrowAwayInfoShown",
      "passengers",
      "checkFlights")

  /**
   * The trailing property name is passed to the lookup to identify the property if no adapter can
   * be found.
   */
  private val contactInfoAdapter: JsonAdapter<ContactInfo> = moshi.adapter<ContactInfo>(ContactInfo::class.java,
      emptySet(), "contactInfo")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
      "isThrowAwayInfoShown")

  /**
   * Types.newParameterizedType builds the List<Passenger> type so that Moshi resolves an adapter
   * for the element type.
   */
  private val listOfPassengerAdapter: JsonAdapter<List<Passenger>> =
      moshi.adapter<List<Passenger>>(Types.newParameterizedType(List::class.java, Passenger::class.java), emptySet(),
      "passengers")

  private val checkFlightsResponseAdapter: JsonAdapter<CheckFlightsResponse> =
      moshi.adapter<CheckFlightsResponse>(CheckFlightsResponse::class.java, emptySet(), "checkFlights")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("TravelDetailsStep.Output").append(')')
}

  override fun fromJson(reader: JsonReader): TravelDetailsStep.Output {
    // Locals start as null so that absent properties can be detected after the loop.
    var contactInfo: ContactInfo? = null
    var isThrowAwayInfoShown: Boolean? = null
    var passengers: List<Passenger>? = null
    var checkFlights: CheckFlightsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once; if a name appears twice, the later value
        // overwrites the earlier one.
        0 -> contactInfo = contactInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactInfo",
            "contactInfo", reader)
        1 -> isThrowAwayInfoShown = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isThrowAwayInfoShown",
            "isThrowAwayInfoShown", reader)
        2 -> passengers = listOfPassengerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passengers", "passengers",
            reader)
        3 -> checkFlights = checkFlightsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkFlights",
            "checkFlights", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned on the next property.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any property never seen in the object throws a missing-property error that names it.
    return TravelDetailsStep.Output(
        contactInfo = contactInfo ?: throw Util.missingProperty("contactInfo", "contactInfo", reader),
        isThrowAwayInfoShown = isThrowAwayInfoShown ?: throw Util.missingProperty("isThrowAwayInfoShown",
        "isThrowAwayInfoShown", reader),
        passengers = passengers ?: throw Util.missingProperty("passengers", "passengers", reader),
        checkFlights = checkFlights ?: throw Util.missingProperty("checkFlights", "checkFlights", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TravelDetailsStep.Output?) {
    // Null values are refused here; callers that need nulls must wrap the adapter in nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contactInfo")
    contactInfoAdapter.toJson(writer, value.contactInfo)
    writer.name("isThrowAwayInfoShown")
    booleanAdapter.toJson(writer, value.isThrowAwayInfoShown)
    writer.name("passengers")
    listOfPassengerAdapter.toJson(writer, value.passengers)
    writer.name("checkFlights")
    checkFlightsResponseAdapter.toJson(writer, value.checkFlights)
    writer.endObject()
  }
}
