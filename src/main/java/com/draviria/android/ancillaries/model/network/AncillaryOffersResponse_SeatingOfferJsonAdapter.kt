/*
 * Maps AncillaryOffersResponse.SeatingOffer to and from a JSON object with four optional keys. The
 * three string keys share one nullable String adapter. quick_options is read as a list whose
 * elements go through the adapter Moshi resolves for QuickOption. No key is checked for presence,
 * so an empty object yields an offer with every property null, and encoding writes the keys in the
 * options order.
 */
package com.draviria.android.ancillaries.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class AncillaryOffersResponse_SeatingOfferJsonAdapter(moshi: Moshi) :
    JsonAdapter<AncillaryOffersResponse.SeatingOffer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("loyalty_option", "price_source",
      "quick_options", "segment_code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "loyaltyOption")

  /**
   * The list itself is nullable, so quick_options may be missing or JSON null without error,
   * unlike the required offers lists in Seating and ServicePackage.
   */
  private val nullableListOfQuickOptionAdapter: JsonAdapter<List<AncillaryOffersResponse.QuickOption>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      AncillaryOffersResponse.QuickOption::class.java), emptySet(), "quickOptions")

  /**
   * 58 is the 21-character prefix plus the 36-character class name plus the closing parenthesis.
   */
  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("AncillaryOffersResponse.SeatingOffer")
          .append(')') }

  public override fun fromJson(reader: JsonReader): AncillaryOffersResponse.SeatingOffer {
    var loyaltyOption: String? = null
    var priceSource: String? = null
    var quickOptions: List<AncillaryOffersResponse.QuickOption>? = null
    var segmentCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers follow the options order: 0 loyalty_option, 1 price_source, 2
      // quick_options, 3 segment_code; a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> loyaltyOption = nullableStringAdapter.fromJson(reader)
        1 -> priceSource = nullableStringAdapter.fromJson(reader)
        2 -> quickOptions = nullableListOfQuickOptionAdapter.fromJson(reader)
        3 -> segmentCode = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No presence checks are needed here because every property accepts null.
    return AncillaryOffersResponse.SeatingOffer(
        loyaltyOption = loyaltyOption,
        priceSource = priceSource,
        quickOptions = quickOptions,
        segmentCode = segmentCode
    )
  }

  public override fun toJson(writer: JsonWriter, value: AncillaryOffersResponse.SeatingOffer?):
      Unit {
    // Null input is refused rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loyalty_option")
    nullableStringAdapter.toJson(writer, value.loyaltyOption)
    writer.name("price_source")
    nullableStringAdapter.toJson(writer, value.priceSource)
    writer.name("quick_options")
    nullableListOfQuickOptionAdapter.toJson(writer, value.quickOptions)
    writer.name("segment_code")
    nullableStringAdapter.toJson(writer, value.segmentCode)
    writer.endObject()
  }
}
