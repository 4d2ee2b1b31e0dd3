/*
 * Converts the JSON object with keys price, category and option to and from CheckPoints.Ancillary,
 * and gives each value to a nested adapter that is fetched once from the Moshi instance in the
 * constructor. fromJson walks the object key by key into local nullable slots. It builds the
 * result only after the object is closed, so all three keys are required. toJson writes the three
 * keys in a fixed order.
 */
package com.draviria.android.loyalty.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
  "unused"
)
public class CheckPoints_AncillaryJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckPoints.Ancillary>() {
  /**
   * Position in this list is what selectName returns, so the when branches 0, 1 and 2 below depend
   * on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("price", "category", "option")

  private val priceAdapter: JsonAdapter<CheckPoints.Price> =
      moshi.adapter(CheckPoints.Price::class.java, emptySet(), "price")

  private val ancillaryCategoryAdapter: JsonAdapter<AncillaryCategory> =
      moshi.adapter(AncillaryCategory::class.java, emptySet(), "category")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "option")


  public override fun toString(): String {
    // Capacity 43 is the exact length: a 21-character prefix, the 21-character type name and one
    // closing parenthesis.
    return StringBuilder(43).append("GeneratedJsonAdapter(").append("CheckPoints.Ancillary").append(')').toString()
  }

  public override fun fromJson(reader: JsonReader): CheckPoints.Ancillary {
    var price: CheckPoints.Price? = null
    var category: AncillaryCategory? = null
    var option: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice overwrites the earlier value. An explicit JSON null throws here instead
      // of leaving the slot empty, so null and absent keys give different errors.
      when (reader.selectName(options)) {
        0 -> price = priceAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("price", "price", reader)
        1 -> category = ancillaryCategoryAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("category", "category", reader)
        2 -> option = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("option", "option", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckPoints.Ancillary(price = price ?: throw Util.missingProperty("price", "price",
        reader), category = category ?: throw Util.missingProperty("category", "category",
        reader), option = option ?: throw Util.missingProperty("option", "option", reader))
  }

  public override fun toJson(writer: JsonWriter, value: CheckPoints.Ancillary?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price")
    priceAdapter.toJson(writer, value.price)
    writer.name("category")
    ancillaryCategoryAdapter.toJson(writer, value.category)
    writer.name("option")
    stringAdapter.toJson(writer, value.option)
    writer.endObject()
  }
}
