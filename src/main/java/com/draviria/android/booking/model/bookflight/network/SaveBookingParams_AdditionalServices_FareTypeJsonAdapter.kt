/*
 * Maps one FareType to and from a JSON object whose three required keys are price, ticket and
 * ruleset_id. The ticket key feeds the packageType property, and ruleset_id feeds ruleSetId, so
 * the JSON names differ from the Kotlin names for two of the three fields. Parsing records each
 * value in a single pass and rejects explicit nulls as they are read. It checks for absent keys
 * only once the object is finished, just before calling the constructor, while writing emits the
 * three keys in a fixed order.
 */
package com.draviria.android.booking.model.bookflight.network

import com.draviria.android.treasury.model.network.PriceNetwork
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SaveBookingParams_AdditionalServices_FareTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SaveBookingParams.AdditionalServices.FareType>() {
  /**
   * Positions 0, 1 and 2 must stay aligned with the when branches in fromJson; ticket is index 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("price", "ticket", "ruleset_id")

  private val priceNetworkAdapter: JsonAdapter<PriceNetwork> =
      moshi.adapter<PriceNetwork>(PriceNetwork::class.java, emptySet(), "price")

  /**
   * This adapter handles the ticket value, although it is labelled with the property name
   * packageType rather than the JSON key.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "packageType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "ruleSetId")

  /**
   * 67 is the exact length of the built text (21 + 45 + 1 characters).
   */
  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("SaveBookingParams.AdditionalServices.FareType")
      append(')') }

  override fun fromJson(reader: JsonReader): SaveBookingParams.AdditionalServices.FareType {
      var price: PriceNetwork? = null
      var packageType: String? = null
      var ruleSetId: Int? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> price = priceNetworkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                  "price", reader)
              // A null ticket fails with both names, packageType and ticket, so the error points
              // at the key actually present in the JSON.
              1 -> packageType = stringAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("packageType", "ticket", reader)
              2 -> ruleSetId = intAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("ruleSetId", "ruleset_id", reader)
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // The checks run in argument order, so when several keys are absent the error names the
      // first missing one among price, packageType and ruleSetId.
      return SaveBookingParams.AdditionalServices.FareType(
              price = price ?: throw Util.missingProperty("price", "price", reader),
              packageType = packageType ?: throw Util.missingProperty("packageType", "ticket",
                      reader),
              ruleSetId = ruleSetId ?: throw Util.missingProperty("ruleSetId", "ruleset_id", reader)
      )
      }

  override fun toJson(writer: JsonWriter, value: SaveBookingParams.AdditionalServices.FareType?) {
      if (value == null) {
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("price")
      priceNetworkAdapter.toJson(writer, value.price)
      writer.name("ticket")
      // packageType goes out under ticket, mirroring how fromJson reads it, so a written FareType
      // parses back unchanged.
      stringAdapter.toJson(writer, value.packageType)
      writer.name("ruleset_id")
      intAdapter.toJson(writer, value.ruleSetId)
      writer.endObject()
  }
}
