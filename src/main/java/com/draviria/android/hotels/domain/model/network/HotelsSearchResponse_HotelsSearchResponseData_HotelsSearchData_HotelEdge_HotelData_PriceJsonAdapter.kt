/*
 * Maps a hotel Price between a JSON object and the model through Moshi. fromJson reads "amount"
 * through a nullable Float adapter and "currency" through a nullable String adapter, in any key
 * order, and skips everything else. toJson writes amount then currency.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class HotelsSearchResponse_HotelsSearchResponseData_HotelsSearchData_HotelEdge_HotelData_PriceJsonAdapter(moshi: Moshi) :
    JsonAdapter<HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Price>() {
  /**
   * "amount" is index 0 and "currency" index 1 for the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

  /**
   * The boxed Float class lets a missing or null amount stay null; values are held at float
   * precision.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currency")

  /**
   * Capacity 110 is 21 prefix characters, 88 of type name and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(110) {
      append("GeneratedJsonAdapter(").append("HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Price").append(')') }

  public override
      fun fromJson(reader: JsonReader):
      HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Price {
    // A missing amount stays null instead of becoming 0, so "no price" and "free" remain distinct.
    var amount: Float? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Float keeps about seven significant digits, so an amount of 1234567.89 is stored as
        // about 1234567.9.
        0 -> amount = nullableFloatAdapter.fromJson(reader)
        1 -> currency = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name and its whole value are both skipped to keep the reader aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Price(
        amount = amount,
        currency = currency
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Price?) {
    if (value_ == null) {
      // Fails before writing, so the writer receives no partial object.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    // The amount is written from the Float, so it carries the float-rounded value, not the
    // original text.
    nullableFloatAdapter.toJson(writer, value_?.amount)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_?.currency)
    writer.endObject()
  }
}
