/*
 * Reads and writes one itinerary entry as a JSON object with an optional price and an optional
 * destination, each decoded by the Money or Stop adapter that Moshi supplies. Neither key is
 * required: an absent or null key just leaves its field null.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class OnewayOnePerCityItineraryJsonAdapter(moshi: Moshi) : JsonAdapter<OnewayOnePerCityItinerary>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("price", "destination")

  private val nullableMoneyAdapter: JsonAdapter<Money?> = moshi.adapter(Money::class.java, setOf(),
      "price")

  private val nullableStopAdapter: JsonAdapter<Stop?> = moshi.adapter(Stop::class.java, setOf(),
      "destination")

  public override fun fromJson(reader: JsonReader): OnewayOnePerCityItinerary {
    var price: Money? = null
    var destination: Stop? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "price" and 1 is "destination", matching the order in options. Unknown keys are
      // skipped name and value together, so the reader stays aligned on the next key.
      when (reader.selectName(options)) {
        0 -> price = nullableMoneyAdapter.fromJson(reader)
        1 -> destination = nullableStopAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OnewayOnePerCityItinerary(
        price = price,
        destination = destination
    )
  }

  public override fun toJson(writer: JsonWriter, value: OnewayOnePerCityItinerary?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are always written before their values. Whether a null field then appears as JSON
    // null or is dropped depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("price")
    nullableMoneyAdapter.toJson(writer, value.price)
    writer.name("destination")
    nullableStopAdapter.toJson(writer, value.destination)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(OnewayOnePerCityItinerary)"
}
