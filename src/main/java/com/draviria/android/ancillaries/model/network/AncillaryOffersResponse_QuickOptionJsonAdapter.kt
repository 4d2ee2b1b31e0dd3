/*
 * Maps a two-key JSON object, option and price, to AncillaryOffersResponse.QuickOption and back.
 * Both properties are optional and no key is checked for presence, so even an empty object decodes
 * to a QuickOption with both properties null. The price value goes through whatever adapter the
 * Moshi instance resolves for PriceNetwork.
 */
package com.draviria.android.ancillaries.model.network

import com.draviria.android.treasury.model.network.PriceNetwork
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AncillaryOffersResponse_QuickOptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<AncillaryOffersResponse.QuickOption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("option", "price")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "option")

  private val nullablePriceNetworkAdapter: JsonAdapter<PriceNetwork?> =
      moshi.adapter(PriceNetwork::class.java, emptySet(), "price")

  /**
   * 57 equals the 21-character prefix plus the 35-character class name plus the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("AncillaryOffersResponse.QuickOption")
          .append(')') }

  public override fun fromJson(reader: JsonReader):
      AncillaryOffersResponse.QuickOption {
    var option: String? = null
    var price: PriceNetwork? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is option and 1 is price, following the options order; any other key is skipped
      // together with its value.
      when (reader.selectName(options)) {
        0 -> option = nullableStringAdapter.fromJson(reader)
        1 -> price = nullablePriceNetworkAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AncillaryOffersResponse.QuickOption(
        option = option,
        price = price
    )
  }

  public override fun toJson(writer: JsonWriter, value: AncillaryOffersResponse.QuickOption?):
      Unit {
    // Null input is refused rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("option")
    nullableStringAdapter.toJson(writer, value.option)
    writer.name("price")
    nullablePriceNetworkAdapter.toJson(writer, value.price)
    writer.endObject()
  }
}
