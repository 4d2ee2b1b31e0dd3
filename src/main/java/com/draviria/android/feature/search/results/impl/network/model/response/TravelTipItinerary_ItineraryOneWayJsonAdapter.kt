/*
 * Converts the one-way itinerary between JSON and its model, where "id" is required and "price"
 * and "sector" are optional. fromJson scans the object's keys once and collects each problem with
 * the required field as a message. It throws all of them together after the object is closed.
 * toJson writes the three fields in a fixed order through the same delegate adapters.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TravelTipItinerary_ItineraryOneWayJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TravelTipItinerary.ItineraryOneWay>() {
  /**
   * Positions in this list are the numbers selectName returns below, so reordering these names
   * means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "price", "sector")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableMoneyAdapter: JsonAdapter<Money?> = moshi.adapter(Money::class.java,
      emptySet(), "price")

  private val nullableSectorAdapter: JsonAdapter<Sector?> = moshi.adapter(Sector::class.java,
      emptySet(), "sector")

  public override fun fromJson(reader: JsonReader): TravelTipItinerary.ItineraryOneWay? {
    var missingProperty: MutableSet<String?> = mutableSetOf()
    var id: String? = null
    var price: Money? = null
    var sector: Sector? = null
    // Set when "id" was present but null, so it is not reported as missing as well
    var idWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys not in options give -1 and are skipped along with their values, so extra fields in
      // the response are ignored.
      when (reader.selectName(options)) {
        0 -> {
          val nonNullValue = stringAdapter.fromJson(reader)
          if (nonNullValue != null) {
            id = nonNullValue
          } else {
            // Only the exception's message is kept, so a null id goes into the combined error
            // instead of being thrown at once.
            missingProperty = Util.unexpectedNull("id", "id", reader).let {
                missingProperty.apply {
              add(it.message)
                  }
            }
            idWasNull = true
          }
        }
        1 -> {
          price = nullableMoneyAdapter.fromJson(reader)
        }
        2 -> {
          sector = nullableSectorAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs after endObject, so the whole object has been consumed. An object holding only
    // "price" adds one missing-property message here.
    if (id == null && !idWasNull) {
      missingProperty = Util.missingProperty("id", "id", reader).let {
          missingProperty.apply {
        add(it.message)
            }
      }
    }
    if (missingProperty.isNotEmpty()) {
      throw JsonDataException(missingProperty.joinToString(separator = "\n"))
    }
    // id is non-null here, because a missing or null id has already caused the throw above.
    return TravelTipItinerary.ItineraryOneWay(
        id = id!!,
        price = price,
        sector = sector
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: TravelTipItinerary.ItineraryOneWay?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("price")
    nullableMoneyAdapter.toJson(writer, value.price)
    writer.name("sector")
    nullableSectorAdapter.toJson(writer, value.sector)
    writer.endObject()
  }

  public override fun toString(): String =
    buildString(53) {
      append("GeneratedJsonAdapter(").append("TravelTipItinerary.ItineraryOneWay").append(')') }
}
