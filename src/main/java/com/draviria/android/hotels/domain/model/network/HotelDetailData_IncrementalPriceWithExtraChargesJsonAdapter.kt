/*
 * Converts a price with extra charges between JSON and the IncrementalPriceWithExtraCharges value.
 * "total" goes through the Price adapter, and "extraCharges" goes through a list adapter for
 * ExtraCharge, both fetched from Moshi at construction. fromJson collects both fields in either
 * order, skips other keys, and requires both to be present and non-null; an empty extraCharges
 * array is valid. toJson writes "total" and then "extraCharges", and leaves the nested shapes to
 * the delegate adapters.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class HotelDetailData_IncrementalPriceWithExtraChargesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HotelDetailData.IncrementalPriceWithExtraCharges>() {
  /**
   * This order fixes the selectName results used below: "total" is 0 and "extraCharges" is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total", "extraCharges")

  private val priceAdapter: JsonAdapter<HotelDetailData.Price> =
      moshi.adapter(HotelDetailData.Price::class.java, emptySet(), "total")

  private val listOfExtraChargeAdapter: JsonAdapter<List<HotelDetailData.ExtraCharge>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HotelDetailData.ExtraCharge::class.java),
      emptySet(), "extraCharges")

  public override fun toString(): String =
      buildString(70) { append("GeneratedJsonAdapter(").append("HotelDetailData.IncrementalPriceWithExtraCharges").append(')') }

  public override fun fromJson(reader: JsonReader): HotelDetailData.IncrementalPriceWithExtraCharges {
    var total: HotelDetailData.Price? = null
    var extraCharges: List<HotelDetailData.ExtraCharge>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          total = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
              reader)
        }
        1 -> {
          extraCharges = listOfExtraChargeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraCharges", "extraCharges", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: for input {"total":{...}} with no "extraCharges", the loop ends with extraCharges
    // still null, so construction throws a missing-property error for "extraCharges".
    return HotelDetailData.IncrementalPriceWithExtraCharges(
        total = total ?: throw Util.missingProperty("total", "total", reader),
        extraCharges = extraCharges ?: throw Util.missingProperty("extraCharges", "extraCharges",
            reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: HotelDetailData.IncrementalPriceWithExtraCharges?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    priceAdapter.toJson(writer, value_.total)
    writer.name("extraCharges")
    listOfExtraChargeAdapter.toJson(writer, value_.extraCharges)
    writer.endObject()
  }
}
