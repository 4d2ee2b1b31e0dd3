/*
 * Reads and writes AggregationFlightSegment as a JSON object with the keys "id", "price" and
 * "vehicleType". fromJson stores each known key in a local nullable variable and skips unknown
 * keys. It builds the segment only after the object closes, so the required fields are checked
 * once every key has been seen. id may be null or absent. A null or missing price or vehicleType
 * throws a Moshi JsonDataException that carries the reader's path.
 */
package com.draviria.android.search.travelform.network.response.aggregationflights

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AggregationFlightSegmentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AggregationFlightSegment>() {
  /**
   * Positions 0, 1 and 2 here must match the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "price", "vehicleType")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * This adapter still returns null for a JSON null value, which is why each required field is
   * followed by an explicit null check.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "price")

  override fun toString(): String = "GeneratedJsonAdapter(${"AggregationFlightSegment"})"

  override fun fromJson(reader: JsonReader): AggregationFlightSegment {
    var id: String? = null
    var price: String? = null
    var vehicleType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          // An explicit JSON null fails here, right away. An absent key is caught later, when the
          // segment is built.
          price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
              reader)
        }
        2 -> {
          vehicleType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleType",
              "vehicleType", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Report the absent mandatory parameters :(
    return AggregationFlightSegment(
        id = id,
        price = price ?: throw Util.missingProperty("price", "price", reader),
        vehicleType = vehicleType ?: throw Util.missingProperty("vehicleType", "vehicleType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AggregationFlightSegment?) {
    // A null segment can't be written by this adapter. Nullable values need the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("price")
    stringAdapter.toJson(writer, value.price)
    writer.name("vehicleType")
    stringAdapter.toJson(writer, value.vehicleType)
    writer.endObject()
  }
}
