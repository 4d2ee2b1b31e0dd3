/*
 * Converts the return itinerary between JSON and its model: "id" is required, while "price",
 * "outbound" and "inbound" may be absent or null. fromJson reads the object once and gathers
 * messages about a null or missing id. After the object ends, it throws one JsonDataException
 * holding them. toJson writes all four fields in a fixed order.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TravelTipItinerary_ItineraryReturnJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TravelTipItinerary.ItineraryReturn>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "price", "outbound",
      "inbound")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableMoneyAdapter: JsonAdapter<Money?> = moshi.adapter(Money::class.java,
      emptySet(), "price")

  /**
   * A single Sector adapter is shared by outbound and inbound, so both legs are parsed and written
   * by the same rules.
   */
  private val nullableSectorAdapter: JsonAdapter<Sector?> = moshi.adapter(Sector::class.java,
      emptySet(), "outbound")

  public override fun fromJson(reader: JsonReader): TravelTipItinerary.ItineraryReturn? {
    var missingProperty: MutableSet<String?> = mutableSetOf()
    var id: String? = null
    var price: Money? = null
    var outbound: Sector? = null
    var inbound: Sector? = null
    // Set when "id" was present but null, so it is not reported as missing as well
    var idWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers follow the order of names in options: 0 id, 1 price, 2 outbound, 3 inbound.
      when (reader.selectName(options)) {
        0 -> {
          val nonNullValue = stringAdapter.fromJson(reader)
          if (nonNullValue != null) {
            id = nonNullValue
          } else {
            // A null id is recorded as a message and parsing continues, so the remaining keys are
            // still consumed before the error is reported.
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
          outbound = nullableSectorAdapter.fromJson(reader)
        }
        3 -> {
          inbound = nullableSectorAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"id":null}, only the unexpected-null message is present. For an object with no "id"
    // key, only the missing-property message is added here.
    if (id == null && !idWasNull) {
      missingProperty = Util.missingProperty("id", "id", reader).let {
          missingProperty.apply {
        add(it.message)
            }
      }
    }
    // Messages are joined with newlines, so each problem appears on its own line of the exception
    // message.
    if (missingProperty.isNotEmpty()) {
      throw JsonDataException(missingProperty.joinToString(separator = "\n"))
    }
    return TravelTipItinerary.ItineraryReturn(
        id = id!!,
        price = price,
        outbound = outbound,
        inbound = inbound
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: TravelTipItinerary.ItineraryReturn?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("price")
    nullableMoneyAdapter.toJson(writer, value.price)
    writer.name("outbound")
    nullableSectorAdapter.toJson(writer, value.outbound)
    writer.name("inbound")
    nullableSectorAdapter.toJson(writer, value.inbound)
    writer.endObject()
  }

  public override fun toString(): String =
    buildString(53) {
      append("GeneratedJsonAdapter(").append("TravelTipItinerary.ItineraryReturn").append(')') }
}
