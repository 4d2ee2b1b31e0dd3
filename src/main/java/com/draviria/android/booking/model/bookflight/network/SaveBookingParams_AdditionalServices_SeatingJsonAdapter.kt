/*
 * Converts the seating entry of the booking save parameters between JSON and its Kotlin object
 * with Moshi. fromJson reads the object key by key and matches each name against the options
 * table. It hands each value to the string or price adapter, each fetched once from the Moshi
 * instance, and builds the object only after the closing brace is consumed. toJson writes the same
 * three keys in a fixed order through the same adapters.
 */
package com.draviria.android.booking.model.bookflight.network

import com.draviria.android.treasury.model.network.PriceNetwork
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SaveBookingParams_AdditionalServices_SeatingJsonAdapter(moshi: Moshi) :
    JsonAdapter<SaveBookingParams.AdditionalServices.Seating>() {
  /**
   * The index of each name here is the case number that selectName returns in fromJson, so
   * reordering the names would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("segment_code", "option",
      "price")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "segmentCode")

  private val priceNetworkAdapter: JsonAdapter<PriceNetwork> =
      moshi.adapter(PriceNetwork::class.java, emptySet(), "price")

  /**
   * The capacity matches the result length: 21 characters of prefix, 44 of type name and 1 closing
   * parenthesis give 66.
   */
  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("SaveBookingParams.AdditionalServices.Seating").append(')')
      }

  override fun fromJson(reader: JsonReader): SaveBookingParams.AdditionalServices.Seating {
    var segmentCode: String? = null
    var option: String? = null
    var price: PriceNetwork? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. An explicit JSON null for any known key
      // throws at once rather than counting as absent.
      when (reader.selectName(options)) {
        0 -> segmentCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "segmentCode", "segment_code", reader)
        1 -> option = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("option",
            "option", reader)
        2 -> price = priceNetworkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
            "price", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every key is required, and a missing one throws an error naming both the Kotlin property and
    // the JSON key.
    return SaveBookingParams.AdditionalServices.Seating(
        segmentCode ?: throw Util.missingProperty("segmentCode", "segment_code", reader),
        option ?: throw Util.missingProperty("option", "option", reader),
        price ?: throw Util.missingProperty("price", "price", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SaveBookingParams.AdditionalServices.Seating?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("segment_code")
    stringAdapter.toJson(writer, value.segmentCode)
    writer.name("option")
    stringAdapter.toJson(writer, value.option)
    writer.name("price")
    priceNetworkAdapter.toJson(writer, value.price)
    writer.endObject()
  }
}
