/*
 * Reads and writes one BlueRibbonBag as a JSON object with the keys passenger_idx and price, both
 * required. fromJson collects the two values while scanning the object. It builds the result
 * through its constructor only after the object closes, so a failure leaves no partial instance.
 * toJson writes both keys in the same order every time.
 */
package com.draviria.android.booking.model.bookflight.network

import com.draviria.android.treasury.model.network.PriceNetwork
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SaveBookingParams_AdditionalServices_BlueRibbonBagJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SaveBookingParams.AdditionalServices.BlueRibbonBag>() {
  /**
   * Index 0 maps to passenger_idx and 1 to price in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("passenger_idx", "price")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "passengerIndex")

  private val priceNetworkAdapter: JsonAdapter<PriceNetwork> =
      moshi.adapter<PriceNetwork>(PriceNetwork::class.java, emptySet(), "price")

  /**
   * 72 is the exact length of the built text (21 + 50 + 1 characters) and is only a capacity hint.
   */
  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("SaveBookingParams.AdditionalServices.BlueRibbonBag")
      append(')') }

  override fun fromJson(reader: JsonReader): SaveBookingParams.AdditionalServices.BlueRibbonBag {
      // Both start null, meaning not yet seen; a repeated key overwrites the earlier value.
      var passengerIndex: Int? = null
      var price: PriceNetwork? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // An explicit JSON null is rejected at once with unexpectedNull, naming both the
              // property and its JSON key.
              0 -> passengerIndex = intAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("passengerIndex", "passenger_idx", reader)
              1 -> price = priceNetworkAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("price", "price", reader)
              -1 -> {
                  // Unrecognised members are skipped whole, so extra fields do not break parsing.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // A key that never appeared leaves its local at null and fails here with missingProperty, so
      // {"price":{...}} alone throws for passengerIndex.
      return SaveBookingParams.AdditionalServices.BlueRibbonBag(
              passengerIndex = passengerIndex ?: throw
                      Util.missingProperty("passengerIndex", "passenger_idx", reader),
              price = price ?: throw Util.missingProperty("price", "price", reader)
      )
      }

  override fun toJson(writer: JsonWriter,
      value: SaveBookingParams.AdditionalServices.BlueRibbonBag?) {
      if (value == null) {
          // Null input is refused instead of producing output, matching the other adapters here.
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("passenger_idx")
      intAdapter.toJson(writer, value.passengerIndex)
      writer.name("price")
      priceNetworkAdapter.toJson(writer, value.price)
      writer.endObject()
  }
}
