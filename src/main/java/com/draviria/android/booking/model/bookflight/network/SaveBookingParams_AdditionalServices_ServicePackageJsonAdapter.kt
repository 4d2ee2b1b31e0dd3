/*
 * Maps the service package entry of the booking save parameters to and from a JSON object with
 * price, level and ruleset_id keys. fromJson stores each value in a nullable local as its key
 * appears, in any order, and skips unknown keys along with their values. It then requires all
 * three values before calling the constructor. toJson writes the keys back in price, level,
 * ruleset_id order.
 */
package com.draviria.android.booking.model.bookflight.network

import com.draviria.android.treasury.model.network.PriceNetwork
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SaveBookingParams_AdditionalServices_ServicePackageJsonAdapter(moshi: Moshi) :
    JsonAdapter<SaveBookingParams.AdditionalServices.ServicePackage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("price", "level", "ruleset_id")

  private val priceNetworkAdapter: JsonAdapter<PriceNetwork> =
      moshi.adapter(PriceNetwork::class.java, emptySet(), "price")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "level")

  /**
   * The JSON key ruleset_id maps to the ruleSetId property, and the adapter is looked up for the
   * primitive int class.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "ruleSetId")

  /**
   * Capacity 73 is the exact result length: 21 for the prefix, 51 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(73) {
      append("GeneratedJsonAdapter(").append("SaveBookingParams.AdditionalServices.ServicePackage").append(')') }

  override fun fromJson(reader: JsonReader): SaveBookingParams.AdditionalServices.ServicePackage {
    var price: PriceNetwork? = null
    var level: String? = null
    var ruleSetId: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> price = priceNetworkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
            "price", reader)
        1 -> level = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level",
            "level", reader)
        2 -> ruleSetId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ruleSetId",
            "ruleset_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SaveBookingParams.AdditionalServices.ServicePackage(
        price ?: throw Util.missingProperty("price", "price", reader),
        level ?: throw Util.missingProperty("level", "level", reader),
        ruleSetId ?: throw Util.missingProperty("ruleSetId", "ruleset_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value: SaveBookingParams.AdditionalServices.ServicePackage?) {
    // Only non-null values are accepted here; callers that may pass null must use the nullSafe
    // wrapper of this adapter, as the message says.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price")
    priceNetworkAdapter.toJson(writer, value.price)
    writer.name("level")
    stringAdapter.toJson(writer, value.level)
    writer.name("ruleset_id")
    intAdapter.toJson(writer, value.ruleSetId)
    writer.endObject()
  }
}
