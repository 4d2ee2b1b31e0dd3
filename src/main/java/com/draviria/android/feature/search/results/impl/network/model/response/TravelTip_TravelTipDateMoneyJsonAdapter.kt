/*
 * Converts the date-and-money travel tip between JSON and its model, where "params" and
 * "itinerary" are required and "dates" and "saving" are optional. fromJson walks the object's keys
 * once and records a message for each required field that is null or absent. After endObject, it
 * throws them all as one JsonDataException. The nested itinerary is read and written by whatever
 * adapter Moshi supplies for TravelTipItinerary.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TravelTip_TravelTipDateMoneyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TravelTip.TravelTipDateMoney>() {
  /**
   * The when branches below depend on this order: 0 dates, 1 saving, 2 params, 3 itinerary.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dates", "saving", "params",
      "itinerary")

  private val nullableDateRangeAdapter: JsonAdapter<DateRange?> =
      moshi.adapter(DateRange::class.java, emptySet(), "dates")

  private val nullableMoneyAdapter: JsonAdapter<Money?> = moshi.adapter(Money::class.java,
      emptySet(), "saving")

  /**
   * Built from a parameterized List<QueryParam> type so that Moshi resolves an element adapter for
   * QueryParam. A null list is treated as an error below, not as an empty list.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<QueryParam>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QueryParam::class.java), emptySet(),
      "params")

  private val travelTipItineraryAdapter: JsonAdapter<TravelTipItinerary> =
      moshi.adapter(TravelTipItinerary::class.java, emptySet(), "itinerary")

  public override fun fromJson(reader: JsonReader): TravelTip.TravelTipDateMoney? {
    var missingProperty: MutableSet<String?> = mutableSetOf()
    var dates: DateRange? = null
    var saving: Money? = null
    var `params`: List<QueryParam>? = null
    var itinerary: TravelTipItinerary? = null
    // Set when a required field was present but null, so it is not reported as missing as well
    var paramsWasNull = false
    var itineraryWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          dates = nullableDateRangeAdapter.fromJson(reader)
        }
        1 -> {
          saving = nullableMoneyAdapter.fromJson(reader)
        }
        2 -> {
          // A null "params" is not replaced with an empty list. Its message is kept, and the flag
          // stops a second, missing-property report.
          val nonNullValue = listOfNullableEAdapter.fromJson(reader)
          if (nonNullValue != null) {
            `params` = nonNullValue
          } else {
            missingProperty = Util.unexpectedNull("params", "params", reader).let {
                missingProperty.apply {
              add(it.message)
                  }
            }
            paramsWasNull = true
          }
        }
        3 -> {
          // Any null returned by the itinerary adapter is reported the same way as a null params.
          val nonNullValue = travelTipItineraryAdapter.fromJson(reader)
          if (nonNullValue != null) {
            itinerary = nonNullValue
          } else {
            missingProperty = Util.unexpectedNull("itinerary", "itinerary", reader).let {
                missingProperty.apply {
              add(it.message)
                  }
            }
            itineraryWasNull = true
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Worked case: {"params":null} with no itinerary ends with two messages, an unexpected null
    // for params and a missing property for itinerary, and both are thrown together.
    if (`params` == null && !paramsWasNull) {
      missingProperty = Util.missingProperty("params", "params", reader).let {
          missingProperty.apply {
        add(it.message)
            }
      }
    }
    if (itinerary == null && !itineraryWasNull) {
      missingProperty = Util.missingProperty("itinerary", "itinerary", reader).let {
          missingProperty.apply {
        add(it.message)
            }
      }
    }
    if (missingProperty.isNotEmpty()) {
      throw JsonDataException(missingProperty.joinToString(separator = "\n"))
    }
    // Both !! always pass here, since a null params or itinerary would have left a message and
    // thrown above.
    return TravelTip.TravelTipDateMoney(
        dates = dates,
        saving = saving,
        params = `params`!!,
        itinerary = itinerary!!
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: TravelTip.TravelTipDateMoney?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dates")
    nullableDateRangeAdapter.toJson(writer, value.dates)
    writer.name("saving")
    nullableMoneyAdapter.toJson(writer, value.saving)
    writer.name("params")
    listOfNullableEAdapter.toJson(writer, value.params)
    writer.name("itinerary")
    travelTipItineraryAdapter.toJson(writer, value.itinerary)
    writer.endObject()
  }

  public override fun toString(): String =
    buildString(53) {
      append("GeneratedJsonAdapter(").append("TravelTip.TravelTipDateMoney").append(')') }
}
