/*
 * Converts one itinerary between JSON and the model, using its optional "price", "destination" and
 * "nightsCount" fields. The adapters for these fields are fetched from Moshi once, at
 * construction. fromJson accepts the fields in any order and skips unknown ones. It never reports
 * an absent field, so an empty object gives an itinerary with all three values null.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReturnOnePerCityItineraryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReturnOnePerCityItinerary>() {
  /**
   * The selectName indexes 0, 1 and 2 in fromJson follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("price", "destination",
      "nightsCount")

  private val nullableMoneyAdapter: JsonAdapter<Money?> = moshi.adapter(Money::class.java,
      emptySet(), "price")

  private val nullableStopAdapter: JsonAdapter<Stop?> = moshi.adapter(Stop::class.java, emptySet(),
      "destination")

  /**
   * Int::class.javaObjectType asks for the boxed Integer adapter, so a JSON null yields null
   * instead of failing as a primitive int would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "nightsCount")

  public override fun fromJson(reader: JsonReader): ReturnOnePerCityItinerary? {
    val errors: Set<String?> = emptySet()
    var price: Money? = null
    var destination: Stop? = null
    var nightsCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> price = nullableMoneyAdapter.fromJson(reader)
        1 -> destination = nullableStopAdapter.fromJson(reader)
        2 -> nightsCount = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return ReturnOnePerCityItinerary(
        price = price,
        destination = destination,
        nightsCount = nightsCount
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: ReturnOnePerCityItinerary?) {
    // As in the other adapters here, writing a null itinerary directly throws instead of emitting
    // JSON null.
    if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("price")
    this.nullableMoneyAdapter.toJson(writer, value.price)
    writer.name("destination")
    this.nullableStopAdapter.toJson(writer, value.destination)
    writer.name("nightsCount")
    // nightsCount goes through the boxed adapter, so a null count is passed to the writer as a
    // null value.
    this.nullableIntAdapter.toJson(writer, value.nightsCount)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ReturnOnePerCityItinerary)"
}
