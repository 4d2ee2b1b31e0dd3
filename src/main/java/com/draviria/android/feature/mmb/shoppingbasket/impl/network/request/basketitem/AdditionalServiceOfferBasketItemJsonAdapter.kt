/*
 * Converts AdditionalServiceOfferBasketItem to and from a JSON object with the keys "offer_id" and
 * "price". fromJson reads each known key into a nullable local and tracks explicit nulls apart
 * from absent keys. It then either throws one JsonDataException listing every problem or builds
 * the item. toJson writes both keys in a fixed order and hands the nested price to the
 * BasketItemPrice adapter from the same Moshi instance.
 */
package com.draviria.android.feature.mmb.shoppingbasket.impl.network.request.basketitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class AdditionalServiceOfferBasketItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdditionalServiceOfferBasketItem>() {
  /**
   * selectName returns the index of a name in this list, so the when branches 0 and 1 must follow
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offer_id", "price")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(),
      "offerId")

  private val basketItemPriceAdapter: JsonAdapter<BasketItemPrice> =
      moshi.adapter(BasketItemPrice::class.java, setOf(), "price")

  public override fun fromJson(reader: JsonReader): AdditionalServiceOfferBasketItem {
    // All problems are collected and reported together at the end.
    var errors: Set<String?> = emptySet()
    var offerId: Int? = null
    var price: BasketItemPrice? = null
    // The WasNull flags keep a key given as JSON null from also being reported as missing, so it
    // causes one error, not two.
    var offerIdWasNull = false
    var priceWasNull = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("offerId", "offer_id", reader).message
            offerIdWasNull = true
          } else {
            offerId = value
          }
        }
        1 -> {
          val value = basketItemPriceAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("price", "price", reader).message
            priceWasNull = true
          } else {
            price = value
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
    // Example: {"price":{...}} with no offer_id leaves offerId null and its flag false, so a
    // missing-property error is added.
    if (!offerIdWasNull && offerId == null) {
      errors = errors + Util.missingProperty("offerId", "offer_id", reader).message
    }
    if (price == null && !priceWasNull) {
      errors = errors + Util.missingProperty("price", "price", reader).message
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! assertions cannot throw here, because an empty error set means both values were read.
    return AdditionalServiceOfferBasketItem(
        offerId = offerId!!,
        price = price!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: AdditionalServiceOfferBasketItem?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offer_id")
    intAdapter.toJson(writer, value.offerId)
    writer.name("price")
    basketItemPriceAdapter.toJson(writer, value.price)
    writer.endObject()
  }

  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("AdditionalServiceOfferBasketItem").append(')') }
}
