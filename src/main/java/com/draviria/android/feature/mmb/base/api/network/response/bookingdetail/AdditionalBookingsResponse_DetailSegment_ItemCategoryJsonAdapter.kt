/*
 * Reads and writes ItemCategory objects, whose category and price are both required and non-null.
 * fromJson does not stop at the first null or absent field; it records each one as a message and
 * then throws a single JsonDataException listing them all. Price parsing is passed to the Price
 * adapter that Moshi resolves.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AdditionalBookingsResponse_DetailSegment_ItemCategoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdditionalBookingsResponse.DetailSegment.ItemCategory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("category", "price")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "category")

  private val priceAdapter:
      JsonAdapter<AdditionalBookingsResponse.DetailSegment.ItemCategory.Price?> =
      moshi.adapter(AdditionalBookingsResponse.DetailSegment.ItemCategory.Price::class.java,
      emptySet(), "price")

  override fun fromJson(reader: JsonReader): AdditionalBookingsResponse.DetailSegment.ItemCategory {
    // Null and missing values are collected and reported together.
    var errors: Set<String?> = emptySet()
    var category: String? = null
    var price: AdditionalBookingsResponse.DetailSegment.ItemCategory.Price? = null
    // These flags keep a field that was present but null from also being reported as missing after
    // the loop.
    var categorySetToNull = false
    var priceSetToNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val categoryValue = stringAdapter.fromJson(reader)
          if (categoryValue == null) {
            // Any null occurrence fails the parse, even if the same key elsewhere carries a value,
            // because the error stays in the set.
            errors = errors + Util.unexpectedNull("category", "category", reader).message
            categorySetToNull = true
          } else {
            category = categoryValue
          }
        }

        1 -> {
          val priceValue = priceAdapter.fromJson(reader)
          if (priceValue == null) {
            errors = errors + Util.unexpectedNull("price", "price", reader).message
            priceSetToNull = true
          } else {
            price = priceValue
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"category": null} gives an unexpected-null message for category and a
    // missing-property message for price, joined by a newline into one exception.
    if (!categorySetToNull && category == null) {
      errors = errors + Util.missingProperty("category", "category", reader).message
    }
    if (price == null && !priceSetToNull) {
      errors = errors + Util.missingProperty("price", "price", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reached only with an empty error set, which means both locals hold non-null values, so the
    // !! assertions hold.
    var result = AdditionalBookingsResponse.DetailSegment.ItemCategory(
        category = category!!,
        price = price!!
    )
    return result
  }

  override fun toJson(writer: JsonWriter,
      value_: AdditionalBookingsResponse.DetailSegment.ItemCategory?) {
    // Null input is turned away here; callers that want null output wrap the adapter in
    // nullSafe().
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("price")
    priceAdapter.toJson(writer, value_.price)
    writer.endObject()
  }

  override fun toString(): String = buildString(61) { append("GeneratedJsonAdapter(").append("AdditionalBookingsResponse.DetailSegment.ItemCategory").append(')') }
}
